/*
 * Carries an information line whose text is chosen from a numeric type, plus optional sender user
 * info, as Rong IM message content. obtain picks a localized string resource for types 1 to 5. The
 * byte[] constructor and encode convert to and from UTF-8 JSON with content, type and user keys.
 * The Parcel constructor and writeToParcel copy content, type and user info in that order.
 */
package com.velvotec.knoknok.im.message;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.velvotec.knoknok.R;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = InfoMessage.TAG, flag = 1)
public class InfoMessage extends MessageContent {

    /**
     * Also serves as the MessageTag value, so the registered tag and this constant are always the
     * same string.
     */
    public static final String TAG = "kk:InfoMsg";

    public static final Parcelable.Creator<InfoMessage> CREATOR = new Parcelable.Creator<InfoMessage>() {

        @Override
        public InfoMessage createFromParcel(Parcel source) {
            return new InfoMessage(source);
        }

        @Override
        public InfoMessage[] newArray(int size) {
            return new InfoMessage[size];
        }
    };

    public static final int ONE_POKE_TYPE = 1;//单次打招呼

    public static final int ONE_BYREPLY_TYPE = 2;//被单次回复

    public static final int DEFAULT_TYPE = 3;//默认

    public static final int ONE_REPLY_TYPE = 4;//单次回复其他人

    public static final int TWO_REPLY_TYPE = 5;//两人相互回复

    private String content;

    private int type;

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {

            // A null or empty content is left out of the JSON, and the byte[] constructor then
            // leaves content unset.
            if (!TextUtils.isEmpty(getContent())) {
                jsonObj.put("content", getContent());
            }

            jsonObj.put("type", getType());

            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            RLog.e("InformationNotificationMessage", "JSONException " + e.getMessage());
        }

        // Runs even after a JSONException above, so the bytes hold whatever keys were put before
        // the failure.
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("InformationNotificationMessage", "UnsupportedEncodingException", e);
        }

        return null;
    }

    /**
     * Leaves content null and type 0; obtain fills both in.
     */
    protected InfoMessage() {
    }

    /**
     * 构造方法。
     *
     * @param context Context 上下文。
     * @param type    类型
     * @return InfoMessage
     */
    public static InfoMessage obtain(Context context, int type) {
        InfoMessage model = new InfoMessage();
        // Example: type 4 sets the text of message_info_one_reply. A type outside 1 to 5 keeps
        // content null but still stores the type.
        if (type == ONE_POKE_TYPE) {
            model.setContent(context.getString(R.string.message_info_one_poke));
        } else if (type == ONE_BYREPLY_TYPE) {
            model.setContent(context.getString(R.string.message_info_one_byreply));
        } else if (type == DEFAULT_TYPE) {
            model.setContent(context.getString(R.string.message_info_defalut));
        } else if (type == ONE_REPLY_TYPE) {
            model.setContent(context.getString(R.string.message_info_one_reply));
        } else if (type == TWO_REPLY_TYPE) {
            model.setContent(context.getString(R.string.message_info_two_reply));
        }

        model.setType(type);
        return model;
    }

    public InfoMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("InformationNotificationMessage", "UnsupportedEncodingException", e);
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("content")) {
                setContent(jsonObj.optString("content"));
            }
            // A missing type reads as 0, which matches none of the type constants.
            setType(jsonObj.optInt("type"));
            if (jsonObj.has("user")) {
                setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

        } catch (JSONException e) {
            RLog.e("InformationNotificationMessage", "JSONException " + e.getMessage());
        }

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // These three writes and the three reads in the Parcel constructor must stay in the same
        // order: content, type, user info.
        ParcelUtils.writeToParcel(dest, getContent());
        ParcelUtils.writeToParcel(dest, getType());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public InfoMessage(Parcel in) {

        setContent(ParcelUtils.readFromParcel(in));
        setType(ParcelUtils.readIntFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));

    }

    /**
     * 构造方法。
     *
     * @param content 内容
     */
    public InfoMessage(String content) {
        // Only content is set; type stays 0 and no user info is attached.
        setContent(content);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
