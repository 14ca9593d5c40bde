// Stand-in for Zego Express 2.x (im.zego.zegoexpress.entity): a received room broadcast message.
package im.zego.zegoexpress.entity;

public class ZegoBroadcastMessageInfo {
    public String message;
    public long messageID;
    public long sendTime;
    public ZegoUser fromUser;
}
