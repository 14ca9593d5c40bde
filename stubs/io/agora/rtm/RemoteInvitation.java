// Stand-in for Agora RTM 1.x (io.agora.rtm): an invitation this client received.
package io.agora.rtm;

public class RemoteInvitation {
    private final String callerId;
    private final String content;
    final LocalInvitation local;
    final RtmClient callee;

    RemoteInvitation(String callerId, LocalInvitation local, RtmClient callee) {
        this.callerId = callerId;
        this.content = local.getContent();
        this.local = local;
        this.callee = callee;
    }

    public String getCallerId() { return callerId; }

    public String getContent() { return content; }
}
