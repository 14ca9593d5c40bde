// Stand-in for Agora RTM 1.x (io.agora.rtm): an invitation this client sends.
package io.agora.rtm;

public class LocalInvitation {
    private final String calleeId;
    private String content;
    RtmClient caller;
    RemoteInvitation remote;
    boolean ended;

    LocalInvitation(String calleeId) { this.calleeId = calleeId; }

    public String getCalleeId() { return calleeId; }

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content; }
}
