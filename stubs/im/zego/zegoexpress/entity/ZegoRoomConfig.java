// Stand-in for Zego Express 2.x (im.zego.zegoexpress.entity): room log-in options; isUserStatusNotify turns on onRoomUserUpdate.
package im.zego.zegoexpress.entity;

public class ZegoRoomConfig {
    public boolean isUserStatusNotify;
}
