/*
 * Carries a call invitation as Rong IM message content: a text plus the sender's id, name and
 * avatar. The byte[] constructor and encode convert to and from a UTF-8 JSON object with the keys
 * content, fromUserId, fromUserName, fromUserAvatar and an optional user object. The Parcel
 * constructor and writeToParcel copy the four fields in one fixed order. obtain builds an outgoing
 * invite with only the sender id set.
 */
package com.velvotec.knoknok.im.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.velvotec.knoknok.common.log.SLog;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "kk:CallInviteMsg", flag = 0)
public class CallInviteMessage extends MessageContent {

    private String content;
    private long fromUserId;
    private String fromUserName;
    private String fromUserAvatar;

    private CallInviteMessage() {

    }

    /**
     * A parse failure is logged and leaves the object partly filled: fields read before the
     * failing step keep their values, the rest stay null or 0. A missing key gives an empty string
     * from optString and 0 from optLong.
     */
    public CallInviteMessage(byte[] data) {
        try {
            Charset charset = Charset.forName("UTF-8");
            String jsonStr = new String(data, charset);

            JSONObject jsonObject = new JSONObject(jsonStr);

            this.content = jsonObject.optString("content");
            this.fromUserId = jsonObject.optLong("fromUserId");
            this.fromUserName = jsonObject.optString("fromUserName");
            this.fromUserAvatar = jsonObject.optString("fromUserAvatar");

            if (jsonObject.has("user")) {
                setUserInfo(this.parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }

            if (getJSONUserInfo() != null) {
                jsonObject.putOpt("user", getJSONUserInfo());
            }

        } catch (Exception e) {
            SLog.e("CallInviteMessage parse error:" + e.toString());
        }
    }

    public String getContent() {
        return content;
    }

    public long getFromUserId() {
        return fromUserId;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public String getFromUserAvatar() {
        return fromUserAvatar;
    }

    /**
     * Returns null on a JSONException. JSONObject.put with a null value drops the key, so a null
     * field is absent from the output rather than written as null.
     */
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("content", content);
            jsonObject.put("fromUserId", fromUserId);
            jsonObject.put("fromUserName", fromUserName);
            jsonObject.put("fromUserAvatar", fromUserAvatar);

            if (getJSONUserInfo() != null) {
                jsonObject.putOpt("user", getJSONUserInfo());
            }
            return jsonObject.toString().getBytes(Charset.forName("UTF-8"));
        } catch (JSONException e) {
            e.printStackTrace();
            SLog.e("CallInviteMessage encode error:" + e.toString());
            return null;
        }
    }

    /**
     * Only fromUserId is set; content, name and avatar stay null, so encode leaves those keys out.
     */
    public static CallInviteMessage obtain(long fromUserId) {
        CallInviteMessage messageContent = new CallInviteMessage();
        messageContent.fromUserId = fromUserId;
        return messageContent;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeLong(fromUserId);
        dest.writeString(fromUserName);
        dest.writeString(fromUserAvatar);
    }

    public static final Parcelable.Creator<CallInviteMessage> CREATOR = new Parcelable.Creator<CallInviteMessage>() {

        @Override
        public CallInviteMessage createFromParcel(Parcel source) {
            return new CallInviteMessage(source);
        }

        @Override
        public CallInviteMessage[] newArray(int size) {
            return new CallInviteMessage[size];
        }
    };

    /**
     * Reads the fields in the same order writeToParcel writes them; changing one order without the
     * other shifts every later field.
     */
    protected CallInviteMessage(Parcel in) {
        content = in.readString();
        fromUserId = in.readLong();
        fromUserName = in.readString();
        fromUserAvatar = in.readString();
    }

    public int describeContents() {
        return 0;
    }
}
