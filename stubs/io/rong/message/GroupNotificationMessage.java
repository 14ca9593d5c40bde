// Stand-in for RongCloud IMKit 2.x messages (io.rong.message.GroupNotificationMessage): a notification kept as its JSON.
package io.rong.message;

import android.os.Parcel;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:GrpNtf", flag = MessageTag.ISPERSISTED)
public class GroupNotificationMessage extends MessageContent {
    /**
     * Kept unparsed in this stub; IMLib's class parses the operator id, operation, data, message
     * and extra from it.
     */
    private final String json;

    public GroupNotificationMessage(byte[] data) {
        json = new String(data, StandardCharsets.UTF_8);
    }

    public GroupNotificationMessage(Parcel in) {
        json = in.readString();
    }

    @Override
    public byte[] encode() {
        return json.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(json);
    }
}
