// Stand-in for the old ZegoLiveRoom SDK (com.zego.zegoliveroom.entity.ZegoRoomMessage).
package com.zego.zegoliveroom.entity;

public class ZegoRoomMessage {
    public String fromUserID;
    public String fromUserName;
    public String content;
    public int messageCategory;
}
