// Stand-in for RongCloud CallLib (io.rong.calllib.RongCallClient): no call service here. A call
// started is reported as outgoing and then waits; nobody answers and no call comes in. Hanging up
// ends it with HANGUP.
package io.rong.calllib;

import java.util.List;

import io.rong.imlib.model.Conversation;

public class RongCallClient {
    private static final RongCallClient INSTANCE = new RongCallClient();
    private static IRongReceivedCallListener receivedCallListener;

    private IRongCallListener callListener;
    private RongCallSession callSession;
    private boolean speakerphoneEnabled;

    public static RongCallClient getInstance() {
        return INSTANCE;
    }

    public static void setReceivedCallListener(IRongReceivedCallListener listener) {
        receivedCallListener = listener;
    }

    /** The listener of the call in progress (set by the CallKit's RongCallProxy). */
    public void setVoIPCallListener(IRongCallListener listener) {
        callListener = listener;
    }

    public void startCall(Conversation.ConversationType conversationType, String targetId, List<String> userIds,
                          List<String> observerUserIds, RongCallCommon.CallMediaType mediaType, String extra) {
        // mediaType, the user lists and extra are ignored here, and onCallConnected never follows,
        // as it would in CallLib once the peer answers.
        callSession = new RongCallSession(String.valueOf(System.currentTimeMillis()), targetId);
        if (callListener != null) callListener.onCallOutgoing(callSession, null);
    }

    public void acceptCall(String callId) {
    }

    public void hangUpCall(String callId) {
        RongCallSession session = callSession;
        if (session == null || !session.getCallId().equals(callId)) return;
        callSession = null;
        if (callListener != null) callListener.onCallDisconnected(session, RongCallCommon.CallDisconnectedReason.HANGUP);
    }

    public RongCallSession getCallSession() {
        return callSession;
    }

    public boolean isSpeakerphoneEnabled() {
        return speakerphoneEnabled;
    }

    /**
     * Only records the flag; CallLib's client also routes the call audio to the speaker.
     */
    public void setEnableSpeakerphone(boolean enabled) {
        speakerphoneEnabled = enabled;
    }

    public void setEnableLocalAudio(boolean enabled) {
    }
}
