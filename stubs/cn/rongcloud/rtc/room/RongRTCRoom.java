// Stand-in for RongCloud RTCLib 3.x (cn.rongcloud.rtc.room.RongRTCRoom): a joined RTC room.
package cn.rongcloud.rtc.room;

import cn.rongcloud.rtc.user.RongRTCLocalUser;

public class RongRTCRoom {
    private final RongRTCLocalUser localUser;

    public RongRTCRoom(RongRTCLocalUser localUser) {
        this.localUser = localUser;
    }

    public RongRTCLocalUser getLocalUser() {
        return localUser;
    }
}
