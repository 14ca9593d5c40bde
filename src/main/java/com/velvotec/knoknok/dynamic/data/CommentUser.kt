/*
 * Holds one comment on a post as a Parcelable. The Creator must read fields in exactly the order
 * writeToParcel writes them: content, isReply, a presence flag with an optional reply user, time,
 * user, and moment id.
 */
package com.velvotec.knoknok.dynamic.data

import android.os.Parcel
import android.os.Parcelable

data class CommentUser(
    val content: String,
    val isReply: Int,
    val replyUserInfo: DynamicUserInfo?,
    val time: Long,
    val userInfo: DynamicUserInfo,
    val momentSocialId: Long
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android requires for Parcelable.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CommentUser> = Creator()
    }

    class Creator : Parcelable.Creator<CommentUser> {
        override fun createFromParcel(parcel: Parcel): CommentUser {
            return CommentUser(
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() != 0) {
                    DynamicUserInfo.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                parcel.readLong(),
                DynamicUserInfo.CREATOR.createFromParcel(parcel),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<CommentUser?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeInt(isReply)
        // presence flag, followed by the reply user only when there is one
        if (replyUserInfo != null) {
            parcel.writeInt(1)
            replyUserInfo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeLong(time)
        userInfo.writeToParcel(parcel, 0)
        parcel.writeLong(momentSocialId)
    }

    override fun describeContents(): Int {
        return 0
    }
}
