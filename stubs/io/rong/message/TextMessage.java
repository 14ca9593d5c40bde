// Stand-in for RongCloud IMKit 2.x messages (io.rong.message.TextMessage).
package io.rong.message;

import android.os.Parcel;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:TxtMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class TextMessage extends MessageContent {
    private String content;

    public static TextMessage obtain(String text) {
        TextMessage m = new TextMessage();
        m.content = text;
        return m;
    }

    public String getContent() {
        return content;
    }

    /**
     * Only the text is encoded; RongCloud's TextMessage also writes extra and, when set, sender
     * info.
     */
    @Override
    public byte[] encode() {
        try {
            return new JSONObject().put("content", content).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
    }
}
