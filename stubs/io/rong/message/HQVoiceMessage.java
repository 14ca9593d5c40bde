// Stand-in for RongCloud IMKit 2.x messages (io.rong.message.HQVoiceMessage): a voice message (none are made here).
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:HQVCMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class HQVoiceMessage extends MessageContent {
    @Override
    public byte[] encode() {
        // Empty in this stub; the real HQVoiceMessage encodes its file location and duration.
        return new byte[0];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
