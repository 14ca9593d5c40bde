/*
 * Registers the SDK's group notification under its own message tag, stored but not counted toward
 * unread, with both constructors handing all decoding to the parent.
 */
package com.velvotec.knoknok.im.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.message.GroupNotificationMessage;

/**
 * 替换 GroupNotificationMessage
 */

@MessageTag(value = "ST:GrpNtf", flag = MessageTag.ISPERSISTED)
public class SealGroupNotificationMessage extends GroupNotificationMessage {

    public SealGroupNotificationMessage(Parcel in) {
        super(in);
    }

    public SealGroupNotificationMessage(byte[] data) {
        super(data);
    }


}
