/*
 * Carries a party invitation as an instant-message payload that the messaging SDK stores and
 * counts toward unread totals. The byte-array constructor decodes the SDK's UTF-8 JSON payload,
 * encode writes the same keys back, and obtain builds an outgoing instance. The Parcel constructor
 * and writeToParcel move the four party fields between processes and must read and write them in
 * the same order.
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
 * 局局邀请消息
 */
@SuppressLint("ParcelCreator")
@MessageTag(value = "ST:PartyInviteMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class PartyInviteMessage extends MessageContent {

    private String partyId;//局局id
    private String partyName;//局局名称
    private String partyHostName;//局主姓名
    private String partyCoverUrl;//局局封面地址

    /**
     * Private so that blank instances come only from obtain.
     */
    private PartyInviteMessage() {
    }

    /**
     * Decoding never throws: a failure is logged, and fields set before it keep their values, so
     * invalid JSON leaves all four fields null. A missing key becomes an empty string through
     * optString.
     */
    public PartyInviteMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, Charset.forName("UTF-8"));
            JSONObject jsonObject = new JSONObject(jsonStr);
            partyId = jsonObject.optString("partyId");
            partyName = jsonObject.optString("partyName");
            partyHostName = jsonObject.optString("partyHostName");
            partyCoverUrl = jsonObject.optString("partyCoverUrl");
            // The sender block is optional and read only when present. If it is not an object, the
            // party fields are already set and only the user info is skipped.
            if (jsonObject.has("user")) {
                setUserInfo(this.parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }

        } catch (Exception e) {
            SLog.e("PokeMessage parse error:" + e.toString());
        }
    }

    @Override
    public byte[] encode() {

        JSONObject jsonObj = new JSONObject();

        try {

            // With the platform JSONObject, putting a null value removes the key, so a null
            // partyName is left out of the payload and decodes on the receiving side as an empty
            // string.
            jsonObj.put("partyId", partyId);
            jsonObj.put("partyName", partyName);
            jsonObj.put("partyHostName", partyHostName);
            jsonObj.put("partyCoverUrl", partyCoverUrl);
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
            return jsonObj.toString().getBytes(Charset.forName("UTF-8"));
        } catch (JSONException e) {
            e.printStackTrace();
            SLog.e("PokeMessage encode error:" + e.toString());
            return null;
        }
    }

    /**
     * Arguments come in the order cover URL, host name, id, name, which differs from the field
     * order; all four are strings, so swapping two still compiles.
     */
    public static PartyInviteMessage obtain(String partyCoverUrl, String partyHostName, String partyId, String partyName) {
        PartyInviteMessage model = new PartyInviteMessage();

        model.partyId = partyId;
        model.partyName = partyName;
        model.partyHostName = partyHostName;
        model.partyCoverUrl = partyCoverUrl;

        return model;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor below. Only these four fields are
        // written, so user info set on the message is not part of the parcel.
        ParcelUtils.writeToParcel(dest, partyId);
        ParcelUtils.writeToParcel(dest, partyName);
        ParcelUtils.writeToParcel(dest, partyHostName);
        ParcelUtils.writeToParcel(dest, partyCoverUrl);
    }

    public static final Parcelable.Creator<PartyInviteMessage> CREATOR = new Parcelable.Creator<PartyInviteMessage>() {
        @Override
        public PartyInviteMessage createFromParcel(Parcel source) {
            return new PartyInviteMessage(source);
        }

        @Override
        public PartyInviteMessage[] newArray(int size) {
            return new PartyInviteMessage[size];
        }
    };

    public PartyInviteMessage(Parcel in) {
        partyId = ParcelUtils.readFromParcel(in);
        partyName = ParcelUtils.readFromParcel(in);
        partyHostName = ParcelUtils.readFromParcel(in);
        partyCoverUrl = ParcelUtils.readFromParcel(in);
    }

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getPartyHostName() {
        return partyHostName;
    }

    public void setPartyHostName(String partyHostName) {
        this.partyHostName = partyHostName;
    }

    public String getPartyCoverUrl() {
        return partyCoverUrl;
    }

    public void setPartyCoverUrl(String partyCoverUrl) {
        this.partyCoverUrl = partyCoverUrl;
    }
}
