package com.velvotec.knoknok.party.utils;

import com.zego.zegoliveroom.ZegoLiveRoom;

/**
 * Holds the one old Zego LiveRoom engine of the earlier party screens.
 */
public class ZegoLiveRoomHelper {
    private static final ZegoLiveRoomHelper INSTANCE = new ZegoLiveRoomHelper();
    private final ZegoLiveRoom zegoLiveRoom = new ZegoLiveRoom();

    public static ZegoLiveRoomHelper getInstance() {
        return INSTANCE;
    }

    public ZegoLiveRoom getZegoLiveRoom() {
        return zegoLiveRoom;
    }
}
