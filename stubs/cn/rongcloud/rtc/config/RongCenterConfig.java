// Stand-in for RongCloud RTCLib 3.x (cn.rongcloud.rtc.config.RongCenterConfig): the local video settings.
package cn.rongcloud.rtc.config;

public class RongCenterConfig {
    public int getVideoFPS() {
        // Fixed at 15 here, whereas RongCloud returns the configured rate.
        return 15;
    }
}
