// Stand-in for RongCloud CallLib (io.rong.calllib.RongCallCommon).
package io.rong.calllib;

public class RongCallCommon {
    public enum CallMediaType {
        AUDIO, VIDEO
    }

    /**
     * Only two of CallLib's disconnect reasons exist here.
     */
    public enum CallDisconnectedReason {
        HANGUP, REMOTE_HANGUP
    }

    public enum CallErrorCode {
    }
}
