/*
 * Holds a user's profile, completion flags and session strings in a mutable data class that
 * Android can pass between components inside a Parcel. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, and CREATOR is what the platform calls to rebuild a
 * User.
 */
package com.velvotec.knoknok.bean.user

import android.os.Parcel
import android.os.Parcelable

data class User constructor(
    var age: Int,
    var avatar: String?,
    var completeAvatar: Boolean,
    var completeBaseInfo: Boolean,
    var completeExtendInfo: Boolean,
    var gender: Int,
    var isAuth: Int,
    var isVip: Int,
    var mobile: String?,
    var rcToken: String?,
    var agoralToken: String?,
    var status: Int,
    var token: String?,
    var userId: Int,
    var userName: String?,
    var vipEndTime: Long,
    var wxSig: String?,
    var inviteCode: String?
) : Parcelable {

    /**
     * Rebuilds a User by reading values back in the same sequence writeToParcel wrote them.
     * Reordering either side, or adding a field to only one of them, shifts every later read onto
     * the wrong value.
     */
    constructor(parcel: Parcel) : this(
        age = parcel.readInt(),
        avatar = parcel.readString(),
        completeAvatar = parcel.readByte() != 0.toByte(),
        completeBaseInfo = parcel.readByte() != 0.toByte(),
        completeExtendInfo = parcel.readByte() != 0.toByte(),
        gender = parcel.readInt(),
        isAuth = parcel.readInt(),
        isVip = parcel.readInt(),
        mobile = parcel.readString(),
        rcToken = parcel.readString(),
        agoralToken = parcel.readString(),
        status = parcel.readInt(),
        token = parcel.readString(),
        userId = parcel.readInt(),
        userName = parcel.readString(),
        vipEndTime = parcel.readLong(),
        wxSig = parcel.readString(),
        inviteCode = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(age)
        parcel.writeString(avatar)
        // Each Boolean is stored as one byte, 1 for true and 0 for false; the reading constructor
        // treats any nonzero byte as true.
        parcel.writeByte(if (completeAvatar) 1 else 0)
        parcel.writeByte(if (completeBaseInfo) 1 else 0)
        parcel.writeByte(if (completeExtendInfo) 1 else 0)
        parcel.writeInt(gender)
        parcel.writeInt(isAuth)
        parcel.writeInt(isVip)
        parcel.writeString(mobile)
        parcel.writeString(rcToken)
        parcel.writeString(agoralToken)
        parcel.writeInt(status)
        parcel.writeString(token)
        parcel.writeInt(userId)
        parcel.writeString(userName)
        parcel.writeLong(vipEndTime)
        parcel.writeString(wxSig)
        parcel.writeString(inviteCode)
    }

    /**
     * Returns 0 because no field is a file descriptor needing special marshalling.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the platform finds the static Creator field that Parcelable requires;
     * createFromParcel only delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, for unpacking arrays of User.
         */
        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Prints all eighteen properties in declaration order.
     */
    override fun toString(): String {
        return "User(age=$age, avatar=$avatar, completeAvatar=$completeAvatar, completeBaseInfo=$completeBaseInfo, completeExtendInfo=$completeExtendInfo, gender=$gender, isAuth=$isAuth, isVip=$isVip, mobile=$mobile, rcToken=$rcToken, agoralToken=$agoralToken, status=$status, token=$token, userId=$userId, userName=$userName, vipEndTime=$vipEndTime, wxSig=$wxSig, inviteCode=$inviteCode)"
    }
}
