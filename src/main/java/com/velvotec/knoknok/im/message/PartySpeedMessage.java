/*
 * Carries a short party notification with the sender's name and avatar as an instant-message
 * payload. The byte-array constructor decodes the SDK's UTF-8 JSON, encode writes the same three
 * keys, and obtain builds an outgoing instance. writeToParcel and the Parcel constructor transfer
 * the fields and must keep one order, with the id handled as a long.
 */
package com.velvotec.knoknok.im.message;

import android.annotation.SuppressLint;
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
 * 局局消息，不存储不计数
 */
@SuppressLint("ParcelCreator")
@MessageTag(value = "kk:PartySpeedMsg", flag = MessageTag.NONE)
public class PartySpeedMessage extends MessageContent {

    private long partyId;//局局id
    private String fromUserName;//用户名称
    private String fromUserAvatar;//用户头像地址

    /**
     * Private so that blank instances come only from obtain.
     */
    private PartySpeedMessage() {
    }

    /**
     * Decoding never throws. On failure, fields keep their defaults, so a bad payload yields id 0
     * and null strings. A missing partyId key gives 0 through optLong, and missing names give
     * empty strings.
     */
    public PartySpeedMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, Charset.forName("UTF-8"));
            JSONObject jsonObject = new JSONObject(jsonStr);
            partyId = jsonObject.optLong("partyId");
            fromUserName = jsonObject.optString("fromUserName");
            fromUserAvatar = jsonObject.optString("fromUserAvatar");
        } catch (Exception e) {
            SLog.e("PokeMessage parse error:" + e.toString());
        }
    }

    @Override
    public byte[] encode() {

        JSONObject jsonObj = new JSONObject();

        try {

            // partyId goes out as a JSON number, so a receiver reading it with optLong gets the
            // same value. A null name or avatar removes that key from the payload.
            jsonObj.put("partyId", partyId);
            jsonObj.put("fromUserName", fromUserName);
            jsonObj.put("fromUserAvatar", fromUserAvatar);
            return jsonObj.toString().getBytes(Charset.forName("UTF-8"));
        } catch (JSONException e) {
            e.printStackTrace();
            SLog.e("PokeMessage encode error:" + e.toString());
            return null;
        }
    }

    /**
     * Arguments come in the order name, avatar, id, unlike the field order.
     */
    public static PartySpeedMessage obtain(String fromUserName, String fromUserAvatar, long partyId) {
        PartySpeedMessage model = new PartySpeedMessage();

        model.partyId = partyId;
        model.fromUserName = fromUserName;
        model.fromUserAvatar = fromUserAvatar;

        return model;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id is written first and read back first with readLongFromParcel, which keeps the two
        // string reads that follow aligned.
        ParcelUtils.writeToParcel(dest, partyId);
        ParcelUtils.writeToParcel(dest, fromUserName);
        ParcelUtils.writeToParcel(dest, fromUserAvatar);
    }

    public static final Parcelable.Creator<PartySpeedMessage> CREATOR = new Parcelable.Creator<PartySpeedMessage>() {
        @Override
        public PartySpeedMessage createFromParcel(Parcel source) {
            return new PartySpeedMessage(source);
        }

        @Override
        public PartySpeedMessage[] newArray(int size) {
            return new PartySpeedMessage[size];
        }
    };

    public PartySpeedMessage(Parcel in) {
        partyId = ParcelUtils.readLongFromParcel(in);
        fromUserName = ParcelUtils.readFromParcel(in);
        fromUserAvatar = ParcelUtils.readFromParcel(in);
    }

    public long getPartyId() {
        return partyId;
    }

    public void setPartyId(long partyId) {
        this.partyId = partyId;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getFromUserAvatar() {
        return fromUserAvatar;
    }

    public void setFromUserAvatar(String fromUserAvatar) {
        this.fromUserAvatar = fromUserAvatar;
    }
}
