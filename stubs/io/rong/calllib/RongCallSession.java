// Stand-in for RongCloud CallLib (io.rong.calllib.RongCallSession): one call.
package io.rong.calllib;

public class RongCallSession {
    private final String callId;
    private final String targetId;

    RongCallSession(String callId, String targetId) {
        this.callId = callId;
        this.targetId = targetId;
    }

    public String getCallId() {
        return callId;
    }

    public String getTargetId() {
        return targetId;
    }
}
