// Stand-in for the old ZegoLiveRoom SDK (com.zego.zegoliveroom.callback.im.IZegoRoomMessageCallback).
package com.zego.zegoliveroom.callback.im;

public interface IZegoRoomMessageCallback {
    void onSendRoomMessage(int errorCode, String roomId, long messageId);
}
