/*
 * Carries one integer user id as Rong IM message content. The byte[] constructor and encode
 * convert it to and from UTF-8 JSON, and ParcelUtils moves it to and from a Parcel. obtain creates
 * an outgoing instance with the id set.
 */
package com.velvotec.knoknok.im.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.velvotec.knoknok.common.log.SLog;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "ST:FollowMsg", flag = 0)
public class FollowMessage extends MessageContent {

    private int userId;

    private FollowMessage() {

    }

    /**
     * Reads the key "user_id" that encode writes, falling back to the key "userId".
     */
    public FollowMessage(byte[] data) {
        try {
            Charset charset = Charset.forName("UTF-8");
            String jsonStr = new String(data, charset);

            JSONObject jsonObject = new JSONObject(jsonStr);
            // Example: {"user_id":5,"userId":9} gives 5, {"userId":9} gives 9, and an object with
            // neither key gives 0.
            this.userId = jsonObject.optInt("user_id", jsonObject.optInt("userId"));

        } catch (Exception e) {
            SLog.e("FollowMessage parse error:" + e.toString());
        }
    }

    public FollowMessage(Parcel in) {
        // Reads exactly the single int that writeToParcel writes.
        userId = ParcelUtils.readIntFromParcel(in);
    }

    /**
     * Returns the user id, not text.
     */
    public int getContent() {
        return userId;
    }

    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            return jsonObject.toString().getBytes(Charset.forName("UTF-8"));
        } catch (JSONException e) {
            e.printStackTrace();
            SLog.e("FollowMessage encode error:" + e.toString());
        }
        // Reached only when putting the id fails; the failure is logged and null is returned.
        return null;
    }

    public static FollowMessage obtain(int userId) {
        FollowMessage followMessage = new FollowMessage();
        followMessage.userId = userId;
        return followMessage;
    }

    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, userId);
    }

    public static final Parcelable.Creator<FollowMessage> CREATOR = new Parcelable.Creator<FollowMessage>() {

        @Override
        public FollowMessage createFromParcel(Parcel source) {
            return new FollowMessage(source);
        }

        @Override
        public FollowMessage[] newArray(int size) {
            return new FollowMessage[size];
        }
    };

    public int describeContents() {
        return 0;
    }
}
