/*
 * Parcels a user's avatar, id, name and online flag as string, int, string, int, in that order in
 * both writeToParcel and createFromParcel.
 */
package com.velvotec.knoknok.dynamic.data

import android.os.Parcel
import android.os.Parcelable

data class DynamicUserInfo(
    val avatar: String,
    val userId: Int,
    val userName: String,
    val isOnline: Int = 0,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeInt(userId)
        parcel.writeString(userName)
        parcel.writeInt(isOnline)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DynamicUserInfo> {
            override fun createFromParcel(parcel: Parcel): DynamicUserInfo {
                // Arguments are read in constructor order, which matches the write order; the !!
                // calls throw if a null string is read where avatar or userName belongs.
                return DynamicUserInfo(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<DynamicUserInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
