// Stand-in for Agora RTM 1.x (io.agora.rtm): a channel; members are the joined RtmChannel objects of
// every client in this JVM with the same channel id. Events go to the other members on the main Looper.
package io.agora.rtm;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class RtmChannel {
    final RtmClient client;
    private final String id;
    private final RtmChannelListener listener;
    private boolean joined;
    private boolean released;

    RtmChannel(RtmClient client, String id, RtmChannelListener listener) {
        this.client = client;
        this.id = id;
        this.listener = listener;
    }

    private void event(Consumer<RtmChannelListener> e) {
        RtmClient.post(() -> {
            if (!released && listener != null) e.accept(listener);
        });
    }

    private static void counts(List<RtmChannel> members) {
        int n = members.size();
        for (RtmChannel c : members) c.event(l -> l.onMemberCountUpdated(n));
    }

    public void join(ResultCallback<Void> callback) {
        synchronized (RtmClient.LOCK) {
            if (released || client.userId == null) {
                RtmClient.fail(callback, 1, "not logged in or released");
                return;
            }
            if (joined) {
                RtmClient.fail(callback, 6, "already joined");
                return;
            }
            List<RtmChannel> members = RtmClient.CHANNELS.computeIfAbsent(id, k -> new ArrayList<>());
            RtmChannelMember me = new RtmChannelMember(client.userId, id);
            for (RtmChannel c : members) c.event(l -> l.onMemberJoined(me));
            members.add(this);
            joined = true;
            RtmClient.ok(callback, null);
            counts(members);
        }
    }

    public void leave(ResultCallback<Void> callback) {
        synchronized (RtmClient.LOCK) {
            List<RtmChannel> members = RtmClient.CHANNELS.get(id);
            if (!joined || members == null) {
                RtmClient.fail(callback, 1, "not in channel");
                return;
            }
            members.remove(this);
            joined = false;
            if (members.isEmpty()) RtmClient.CHANNELS.remove(id);
            RtmChannelMember me = new RtmChannelMember(client.userId, id);
            for (RtmChannel c : members) c.event(l -> l.onMemberLeft(me));
            RtmClient.ok(callback, null);
            counts(members);
        }
    }

    public void sendMessage(RtmMessage message, ResultCallback<Void> callback) {
        synchronized (RtmClient.LOCK) {
            List<RtmChannel> members = RtmClient.CHANNELS.get(id);
            if (!joined || members == null || message == null) {
                RtmClient.fail(callback, 5, "not in channel");
                return;
            }
            RtmChannelMember from = new RtmChannelMember(client.userId, id);
            for (RtmChannel c : members) {
                if (c == this) continue;
                RtmMessage m = message.copy(false);
                if (m instanceof RtmImageMessage) c.event(l -> l.onImageMessageReceived((RtmImageMessage) m, from));
                else if (m instanceof RtmFileMessage) c.event(l -> l.onFileMessageReceived((RtmFileMessage) m, from));
                else c.event(l -> l.onMessageReceived(m, from));
            }
            RtmClient.ok(callback, null);
        }
    }

    public void release() {
        synchronized (RtmClient.LOCK) {
            if (joined) leave(null);
            released = true;
        }
    }
}
