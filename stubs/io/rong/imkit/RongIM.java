// Stand-in for RongCloud IMKit 2.x (io.rong.imkit.RongIM): no RongCloud service here. Sent and
// inserted messages are kept in memory per conversation (history answers from them); nothing is
// delivered to a peer. There is no RongCloud login in this build: the current user id is "0".
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static ConversationClickListener conversationClickListener;

    private final Map<String, List<Message>> history = new HashMap<>();
    private OnSendMessageListener sendMessageListener;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        conversationClickListener = listener;
    }

    public String getCurrentUserId() {
        return "0";
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendMessageListener = listener;
    }

    /** Opens the conversation screen through the rong://<package>/conversation/<type> address. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon().appendPath("conversation")
                .appendPath(type.name().toLowerCase(Locale.US)).appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title).build();
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName()));
    }

    private synchronized List<Message> list(Conversation.ConversationType type, String targetId) {
        String key = type + "/" + targetId;
        List<Message> l = history.get(key);
        if (l == null) history.put(key, l = new ArrayList<>());
        return l;
    }

    private void file(Message message) {
        if (sendMessageListener != null) message = sendMessageListener.onSend(message);
        if (message == null) return;
        message.setSenderUserId(getCurrentUserId());
        list(message.getConversationType(), message.getTargetId()).add(message);
        if (sendMessageListener != null) sendMessageListener.onSent(message, null);
    }

    /**
     * The callback and push fields are ignored. IMKit reports attach, success or error through the
     * callback, but nothing calls it here, and the same holds for the image and location sends
     * below.
     */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        file(message);
    }

    public void sendImageMessage(Message message, String pushContent, String pushData, RongIMClient.SendImageMessageCallback callback) {
        file(message);
    }

    public void sendLocationMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        file(message);
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, RongIMClient.ResultCallback<Message> callback) {
        // sentStatus is ignored here, while IMKit sets it on the inserted message.
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(getCurrentUserId());
        list(type, targetId).add(message);
        if (callback != null) callback.onSuccess(message);
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   RongIMClient.ResultCallback<List<Message>> callback) {
        getHistoryMessages(type, targetId, null, oldestMessageId, count, callback);
    }

    /** The newest count messages first, of the given object name (MessageTag value) when not null. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, String objectName, int oldestMessageId,
                                   int count, RongIMClient.ResultCallback<List<Message>> callback) {
        // oldestMessageId is ignored. IMKit pages back from that message, with -1 meaning the
        // newest, but every call here starts again from the newest, so paging returns the same
        // messages again.
        List<Message> result = new ArrayList<>();
        List<Message> all = list(type, targetId);
        for (int i = all.size() - 1; i >= 0 && result.size() < count; i--) {
            MessageTag tag = all.get(i).getContent().getClass().getAnnotation(MessageTag.class);
            if (objectName == null || (tag != null && objectName.equals(tag.value()))) result.add(all.get(i));
        }
        callback.onSuccess(result);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
    }

    public interface ConversationClickListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link, Message message);
    }

    public interface OnSendMessageListener {
        Message onSend(Message message);

        boolean onSent(Message message, SentMessageErrorCode sentMessageErrorCode);
    }

    public enum SentMessageErrorCode {
    }
}
