/*
 * Defines a custom RongCloud message type tagged ST:PokeMsg that carries one text field. On the
 * wire it is a UTF-8 JSON object holding a content key, written by encode and read by the
 * byte-array constructor. Across processes it travels through the Parcel constructor and CREATOR,
 * which must handle the same single string. New messages are made with obtain.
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

/**
 * A greeting ("poke") chat message with its text.
 */
@MessageTag(value = "ST:PokeMsg", flag = 3)
public class PokeMessage extends MessageContent {

    private String content;

    /**
     * Private, so outside code builds messages through obtain.
     */
    private PokeMessage() {
    }

    public PokeMessage(byte[] data) {
        try {
            // A missing content key gives an empty string from optString. Unparsable bytes are
            // logged and leave content null.
            content = new JSONObject(new String(data, Charset.forName("UTF-8"))).optString("content");
        } catch (Exception e) {
            SLog.e("PokeMessage parse error:" + e.toString());
        }
    }

    public PokeMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
    }

    public String getContent() {
        return content;
    }

    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // With a null content, org.json's put removes the key, so the output is {} and
            // decoding it gives an empty string.
            jsonObject.put("content", content);
            return jsonObject.toString().getBytes(Charset.forName("UTF-8"));
        } catch (JSONException e) {
            SLog.e("PokeMessage encode error:" + e.toString());
        }
        return null;
    }

    public static PokeMessage obtain(String content) {
        PokeMessage pokeMessage = new PokeMessage();
        pokeMessage.content = content;
        return pokeMessage;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Writes exactly one string, matching the single read in the Parcel constructor. Adding a
        // field means changing both sides in the same order.
        ParcelUtils.writeToParcel(dest, content);
    }

    public static final Parcelable.Creator<PokeMessage> CREATOR = new Parcelable.Creator<PokeMessage>() {

        @Override
        public PokeMessage createFromParcel(Parcel source) {
            return new PokeMessage(source);
        }

        @Override
        public PokeMessage[] newArray(int size) {
            return new PokeMessage[size];
        }
    };

    public int describeContents() {
        return 0;
    }
}
