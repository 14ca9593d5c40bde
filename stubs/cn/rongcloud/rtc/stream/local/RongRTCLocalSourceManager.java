// Stand-in for RongCloud RTCLib 3.x (cn.rongcloud.rtc.stream.local.RongRTCLocalSourceManager).
package cn.rongcloud.rtc.stream.local;

import cn.rongcloud.rtc.config.RongCenterConfig;

public class RongRTCLocalSourceManager {
    private static final RongRTCLocalSourceManager INSTANCE = new RongRTCLocalSourceManager();
    private final RongCenterConfig config = new RongCenterConfig();

    public static RongRTCLocalSourceManager getInstance() {
        return INSTANCE;
    }

    public RongCenterConfig getRongRTCConfig() {
        return config;
    }
}
