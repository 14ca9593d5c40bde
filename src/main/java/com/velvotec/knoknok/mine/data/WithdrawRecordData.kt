/*
 * Describes one withdrawal record and implements Parcelable so Android can pass it between
 * components. The secondary constructor reads the fields in exactly the order writeToParcel writes
 * them. The companion CREATOR rebuilds each instance through that constructor.
 */
package com.velvotec.knoknok.mine.data

import android.os.Parcel
import android.os.Parcelable

data class WithdrawRecordData(
    val accountTime: Long,
    val amount: Double,
    val createTime: Long,
    val createUserId: Int,
    val goldBean: Int,
    val isChina: Int,
    val isDeleted: Int,
    val remark: String,
    val status: Int,
    val updateTime: Long,
    val updateUserId: Int,
    val userId: Int,
    val withdrawChannel: Int,
    val withdrawRecordId: Int,
    val withdrawType: Int
) : Parcelable {
    /**
     * Each read must match the write at the same position in writeToParcel, or every later field
     * is shifted. readString()!! throws if the parcel holds null in the remark slot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readDouble(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(accountTime)
        parcel.writeDouble(amount)
        parcel.writeLong(createTime)
        parcel.writeInt(createUserId)
        parcel.writeInt(goldBean)
        parcel.writeInt(isChina)
        parcel.writeInt(isDeleted)
        parcel.writeString(remark)
        parcel.writeInt(status)
        parcel.writeLong(updateTime)
        parcel.writeInt(updateUserId)
        parcel.writeInt(userId)
        parcel.writeInt(withdrawChannel)
        parcel.writeInt(withdrawRecordId)
        parcel.writeInt(withdrawType)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR because Android looks up that name to unparcel this
     * class.
     */
    companion object CREATOR : Parcelable.Creator<WithdrawRecordData> {
        override fun createFromParcel(parcel: Parcel): WithdrawRecordData {
            return WithdrawRecordData(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for the caller to fill.
         */
        override fun newArray(size: Int): Array<WithdrawRecordData?> {
            return arrayOfNulls(size)
        }
    }
}
