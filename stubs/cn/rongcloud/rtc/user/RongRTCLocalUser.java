// Stand-in for RongCloud RTCLib 3.x (cn.rongcloud.rtc.user.RongRTCLocalUser): this user in an RTC room.
package cn.rongcloud.rtc.user;

public class RongRTCLocalUser {
    private final String userId;

    public RongRTCLocalUser(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
