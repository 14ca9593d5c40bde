// Stand-in for Tencent IM V2 (com.tencent.imsdk.v2): one-to-one messages between users of this JVM
// (see V2TIMManager). Sending stores the message in both users' conversations ("c2c_" + the other's
// id) and hands the receiver's copy to the advanced listeners of the client logged in as the receiver.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class V2TIMMessageManager {
    private final V2TIMManager client;

    /** The messages of another client (stand-in only; the app uses V2TIMManager.getMessageManager()). */
    public V2TIMMessageManager(V2TIMManager client) { this.client = client; }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) { client.listeners.add(listener); }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) { client.listeners.remove(listener); }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage m = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT);
        m.textElem = new V2TIMTextElem(text);
        return m;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage m = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE);
        m.imageElem = new V2TIMImageElem(imagePath);
        return m;
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        V2TIMMessage m = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND);
        m.soundElem = new V2TIMSoundElem(null, soundPath, duration);
        return m;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage m = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM);
        m.customElem = new V2TIMCustomElem(data);
        return m;
    }

    /** One-to-one only (groupID is not served); onlineUserOnly messages are not kept in history. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        // The groupID, priority and offlinePushInfo arguments are never read, and onProgress is
        // never called in this stub, unlike the SDK, which sends to a group when groupID is set
        // and reports upload progress for media.
        String from = client.user;
        if (from == null) {
            V2TIMManager.error(callback, 6014, "not logged in");
            return null;
        }
        if (receiver == null || receiver.isEmpty()) {
            V2TIMManager.error(callback, 6017, "no receiver");
            return null;
        }
        try {
            if (message.imageElem != null && message.imageElem.getImageList().isEmpty()) message.imageElem.upload();
            if (message.soundElem != null && message.soundElem.uuid == null) message.soundElem.upload();
        } catch (java.io.IOException | RuntimeException e) {
            V2TIMManager.error(callback, 6008, String.valueOf(e));
            return null;
        }
        message.msgID = UUID.randomUUID().toString();
        message.sender = from;
        message.self = true;
        message.faceUrl = V2TIMManager.profile(from).getFaceUrl();
        message.timestamp = System.currentTimeMillis() / 1000;
        synchronized (V2TIMManager.LOCK) {
            if (!onlineUserOnly) V2TIMManager.conversation(from, "c2c_" + receiver).history.add(message);
            V2TIMMessage in = message.received();
            if (!onlineUserOnly) {
                V2TIMConversation c = V2TIMManager.conversation(receiver, "c2c_" + from);
                c.history.add(in);
                c.unread++;
            }
            V2TIMManager peer = V2TIMManager.ONLINE.get(receiver);
            if (peer != null) for (V2TIMAdvancedMsgListener l : peer.listeners) V2TIMManager.post(() -> l.onRecvNewMessage(in));
        }
        V2TIMManager.ok(callback, message);
        return message.msgID;
    }

    /** Up to {@code count} messages older than {@code lastMsg} (or the newest when null), newest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> result = new ArrayList<>();
        synchronized (V2TIMManager.LOCK) {
            if (client.user == null) {
                V2TIMManager.error(callback, 6014, "not logged in");
                return;
            }
            List<V2TIMMessage> h = V2TIMManager.conversation(client.user, "c2c_" + userID).history;
            int end = h.size();
            if (lastMsg != null)
                for (int i = 0; i < h.size(); i++) if (h.get(i).msgID != null && h.get(i).msgID.equals(lastMsg.msgID)) end = i;
            for (int i = end - 1; i >= 0 && result.size() < count; i--) result.add(h.get(i));
        }
        V2TIMManager.ok(callback, result);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        synchronized (V2TIMManager.LOCK) {
            if (client.user != null) V2TIMManager.conversation(client.user, "c2c_" + userID).unread = 0;
        }
        V2TIMManager.ok(callback);
    }
}
