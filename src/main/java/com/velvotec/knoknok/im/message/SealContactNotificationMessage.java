/*
 * Registers the SDK's contact notification under its own message tag, stored but not counted as
 * unread, and reuses the parent's parcel and JSON decoding unchanged.
 */
package com.velvotec.knoknok.im.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.message.ContactNotificationMessage;

@MessageTag(value = "ST:ContactNtf", flag = MessageTag.ISPERSISTED)
public class SealContactNotificationMessage extends ContactNotificationMessage {

    public SealContactNotificationMessage(Parcel in) {
        super(in);
    }

    public SealContactNotificationMessage(byte[] data) {
        super(data);
    }

}
