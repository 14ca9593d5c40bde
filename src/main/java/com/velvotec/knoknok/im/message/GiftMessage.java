/*
 * Carries a gift sent in chat: its id, cover, special, name and count, plus optional sender user
 * info. The byte[] constructor and encode map these to UTF-8 JSON keys of the same names, with a
 * nested user object. The Parcel constructor and writeToParcel copy the five gift fields through
 * ParcelUtils in one fixed order. obtain assembles an outgoing gift through the setters.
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

@MessageTag(value = "ST:GiftMsg", flag = 3)
public class GiftMessage extends MessageContent {

    private String giftId;
    private String giftCover;
    private String giftSpecial;
    private String giftName;
    private int number;

    private GiftMessage() {

    }

    /**
     * A missing string key becomes an empty string and a missing number becomes 0. Any exception
     * is logged and leaves the remaining fields unset, so a malformed payload yields a partly
     * filled message rather than an error.
     */
    public GiftMessage(byte[] data) {
        try {
            Charset charset = Charset.forName("UTF-8");
            String jsonStr = new String(data, charset);

            JSONObject jsonObject = new JSONObject(jsonStr);

            this.giftId = jsonObject.optString("giftId");
            this.giftCover = jsonObject.optString("giftCover");
            this.giftSpecial = jsonObject.optString("giftSpecial");
            this.giftName = jsonObject.optString("giftName");
            this.number = jsonObject.optInt("number");

            // getJSONObject throws when "user" is present but is not an object; the catch below
            // then logs it, and the gift fields already read are kept.
            if (jsonObject.has("user")) {
                setUserInfo(this.parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }

        } catch (Exception e) {
            SLog.e("PokeMessage parse error:" + e.toString());
        }
    }

    /**
     * Reads in the order writeToParcel writes: giftId, giftCover, giftSpecial, giftName, number.
     */
    public GiftMessage(Parcel in) {
        giftId = ParcelUtils.readFromParcel(in);
        giftCover = ParcelUtils.readFromParcel(in);
        giftSpecial = ParcelUtils.readFromParcel(in);
        giftName = ParcelUtils.readFromParcel(in);
        number = ParcelUtils.readIntFromParcel(in);
    }

    /**
     * JSONObject.put drops null string fields from the output, and user info is added only when
     * the base class holds some. Returns null on a JSONException.
     */
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("giftId", giftId);
            jsonObject.put("giftCover", giftCover);
            jsonObject.put("giftSpecial", giftSpecial);
            jsonObject.put("giftName", giftName);
            jsonObject.put("number", number);

            if (getJSONUserInfo() != null) {
                jsonObject.putOpt("user", getJSONUserInfo());
            }
            return jsonObject.toString().getBytes(Charset.forName("UTF-8"));
        } catch (JSONException e) {
            e.printStackTrace();
            SLog.e("PokeMessage encode error:" + e.toString());
            return null;
        }
    }

    /**
     * The parameter order differs from the field order, with cover and special before id. Example:
     * obtain("c.png", "s", "g1", "Rose", 2) gives giftId g1, giftCover c.png, giftSpecial s,
     * giftName Rose, number 2.
     */
    public static GiftMessage obtain(String giftCover, String giftSpecial, String giftId, String giftName, int number) {
        GiftMessage messageContent = new GiftMessage();
        messageContent.setGiftId(giftId);
        messageContent.setGiftCover(giftCover);
        messageContent.setGiftSpecial(giftSpecial);
        messageContent.setGiftName(giftName);
        messageContent.setNumber(number);

        return messageContent;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, giftId);
        ParcelUtils.writeToParcel(dest, giftCover);
        ParcelUtils.writeToParcel(dest, giftSpecial);
        ParcelUtils.writeToParcel(dest, giftName);
        ParcelUtils.writeToParcel(dest, number);
    }

    public static final Parcelable.Creator<GiftMessage> CREATOR = new Parcelable.Creator<GiftMessage>() {

        @Override
        public GiftMessage createFromParcel(Parcel source) {
            return new GiftMessage(source);
        }

        @Override
        public GiftMessage[] newArray(int size) {
            return new GiftMessage[size];
        }
    };

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftCover() {
        return giftCover;
    }

    public void setGiftCover(String giftCover) {
        this.giftCover = giftCover;
    }

    public String getGiftSpecial() {
        return giftSpecial;
    }

    public void setGiftSpecial(String giftSpecial) {
        this.giftSpecial = giftSpecial;
    }

    public int getNumber() {
        return number;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
