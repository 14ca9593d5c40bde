/*
 * Pairs a view type with optional DynamicItemData and lets the pair pass through a Parcel. The
 * write and read sides must use the same field order and the same presence flag.
 */
package com.velvotec.knoknok.dynamic.adapter

import android.os.Parcel
import android.os.Parcelable
import com.velvotec.knoknok.dynamic.data.DynamicItemData

data class DynamicProviderMultiEntity(
    var itemType: Int = 1,
    var data: DynamicItemData? = null
) : Parcelable {
    /**
     * Reads itemType first, then a flag. DynamicItemData is read only when the flag is not 0,
     * matching writeToParcel.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() != 0) DynamicItemData.CREATOR.createFromParcel(parcel) else null
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(itemType)
        // Writes 1 before the data, or 0 alone when data is null, so that a null value survives
        // the round trip.
        data?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<DynamicProviderMultiEntity> {
        override fun createFromParcel(parcel: Parcel): DynamicProviderMultiEntity {
            return DynamicProviderMultiEntity(parcel)
        }

        override fun newArray(size: Int): Array<DynamicProviderMultiEntity?> {
            return arrayOfNulls(size)
        }
    }


}
