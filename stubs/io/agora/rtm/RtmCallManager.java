// Stand-in for Agora RTM 1.x (io.agora.rtm): call invitations between clients logged in in this JVM;
// events go to each side's RtmCallEventListener on the main Looper.
package io.agora.rtm;

import java.util.function.Consumer;

public class RtmCallManager {
    private final RtmClient client;
    private RtmCallEventListener listener;

    RtmCallManager(RtmClient client) { this.client = client; }

    private void event(Consumer<RtmCallEventListener> e) {
        RtmClient.post(() -> {
            RtmCallEventListener l = listener;
            if (l != null) e.accept(l);
        });
    }

    public void setEventListener(RtmCallEventListener listener) { this.listener = listener; }

    public LocalInvitation createLocalInvitation(String calleeId) { return new LocalInvitation(calleeId); }

    public void sendLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        synchronized (RtmClient.LOCK) {
            if (invitation == null || client.userId == null) {
                RtmClient.fail(callback, 1, "no invitation or not logged in");
                return;
            }
            invitation.caller = client;
            invitation.ended = false;
            RtmClient.ok(callback, null);
            RtmClient callee = RtmClient.ONLINE.get(invitation.getCalleeId());
            if (callee == null) {
                invitation.ended = true;
                event(l -> l.onLocalInvitationFailure(invitation, 1)); // peer offline
                return;
            }
            // The invitation stays pending here until it is answered or canceled, while the real
            // SDK ends an unanswered one with a failure after a timeout.
            RemoteInvitation remote = new RemoteInvitation(client.userId, invitation, callee);
            invitation.remote = remote;
            event(l -> l.onLocalInvitationReceivedByPeer(invitation));
            callee.getRtmCallManager().event(l -> l.onRemoteInvitationReceived(remote));
        }
    }

    public void cancelLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        synchronized (RtmClient.LOCK) {
            if (invitation == null || invitation.remote == null || invitation.ended) {
                RtmClient.fail(callback, 1, "no pending invitation");
                return;
            }
            invitation.ended = true;
            RemoteInvitation remote = invitation.remote;
            RtmClient.ok(callback, null);
            event(l -> l.onLocalInvitationCanceled(invitation));
            remote.callee.getRtmCallManager().event(l -> l.onRemoteInvitationCanceled(remote));
        }
    }

    public void acceptRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        answer(invitation, callback, true);
    }

    public void refuseRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        answer(invitation, callback, false);
    }

    private void answer(RemoteInvitation remote, ResultCallback<Void> callback, boolean accept) {
        synchronized (RtmClient.LOCK) {
            if (remote == null || remote.local.ended) {
                RtmClient.fail(callback, 1, "no pending invitation");
                return;
            }
            LocalInvitation local = remote.local;
            local.ended = true;
            RtmClient.ok(callback, null);
            RtmCallManager caller = local.caller.getRtmCallManager();
            if (accept) {
                event(l -> l.onRemoteInvitationAccepted(remote));
                // The response is always empty here, while the real SDK passes the response the
                // callee set on the remote invitation.
                caller.event(l -> l.onLocalInvitationAccepted(local, ""));
            } else {
                event(l -> l.onRemoteInvitationRefused(remote));
                caller.event(l -> l.onLocalInvitationRefused(local, ""));
            }
        }
    }
}
