// Stand-in for RongCloud IMLib 2.x (io.rong.imlib.model.Message): a message body with its
// conversation, sender and direction.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * IMLib's Message also has an id, direction, sent status and times; this stub keeps only target,
 * type, content and sender.
 */
public class Message implements Parcelable {
    private String targetId;
    private Conversation.ConversationType conversationType;
    private MessageContent content;
    private String senderUserId;

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message m = new Message();
        m.targetId = targetId;
        m.conversationType = type;
        m.content = content;
        return m;
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public MessageContent getContent() {
        return content;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    /** Used by the RongIM stand-in when it files a message. */
    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(targetId);
        dest.writeString(conversationType == null ? null : conversationType.name());
        dest.writeString(senderUserId);
        dest.writeParcelable(content, flags);
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            String targetId = in.readString();
            String type = in.readString();
            Message m = new Message();
            m.targetId = targetId;
            m.conversationType = type == null ? null : Conversation.ConversationType.valueOf(type);
            m.senderUserId = in.readString();
            m.content = in.readParcelable(Message.class.getClassLoader());
            return m;
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };

    public enum MessageDirection {
        SEND, RECEIVE
    }

    public enum SentStatus {
        SENDING, FAILED, SENT, RECEIVED, READ, DESTROYED
    }
}
