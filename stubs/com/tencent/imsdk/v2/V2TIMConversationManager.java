// Stand-in for Tencent IM V2 (com.tencent.imsdk.v2): the logged-in user's conversations and drafts (see V2TIMManager).
package com.tencent.imsdk.v2;

public class V2TIMConversationManager {
    private final V2TIMManager client;

    /** The conversations of another client (stand-in only; the app uses V2TIMManager.getConversationManager()). */
    public V2TIMConversationManager(V2TIMManager client) { this.client = client; }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        V2TIMConversation c;
        synchronized (V2TIMManager.LOCK) {
            if (client.user == null) {
                V2TIMManager.error(callback, 6014, "not logged in");
                return;
            }
            c = V2TIMManager.conversation(client.user, conversationID);
        }
        V2TIMManager.ok(callback, c);
    }

    public void setConversationDraft(String conversationID, String draftText, V2TIMCallback callback) {
        synchronized (V2TIMManager.LOCK) {
            if (client.user == null) {
                V2TIMManager.error(callback, 6014, "not logged in");
                return;
            }
            V2TIMManager.conversation(client.user, conversationID).draft = draftText == null || draftText.isEmpty() ? null : draftText;
        }
        V2TIMManager.ok(callback);
    }
}
