// Stand-in for RongCloud RTCLib 3.x (cn.rongcloud.rtc.room.RongRTCLiveInfo): a live broadcast; a new
// mix layout is accepted at once (there is no mixing server here).
package cn.rongcloud.rtc.room;

import cn.rongcloud.rtc.callback.RongRTCResultUICallBack;

public class RongRTCLiveInfo {
    private RongRTCMixConfig mixConfig;

    public void setMixConfig(RongRTCMixConfig config, RongRTCResultUICallBack callBack) {
        mixConfig = config;
        callBack.onSuccess();
    }
}
