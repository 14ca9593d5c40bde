// Stand-in for the old ZegoLiveRoom SDK (com.zego.zegoliveroom.callback.IZegoResponseCallback).
package com.zego.zegoliveroom.callback;

public interface IZegoResponseCallback {
    void onResponse(int result, String fromUserId, String fromUserName);
}
