/*
 * Holds one game's costs, rewards, experience counters and player avatars, and passes them between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must keep the same
 * field order and types, because a Parcel is read back in sequence with no field names.
 */
package com.velvotec.knoknok.game.data

import android.os.Parcel
import android.os.Parcelable

data class GameDetailsData(
    val duelCost: Float,
    val duelRewards: Float,
    val duelType: Int,
    val exerciseCost: Float,
    val exerciseRewards: Float,
    var experienceCount: Int,
    var experienceEarn: Int,
    val experienceRewards: Float,
    val gameId: Int,
    val gameName: String,
    val icon: String,
    val url: String,
    val gameUserAvatarList: MutableList<String>,
    val gameUserCount: Int
): Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. The !! calls assume the
     * three strings and the avatar list were written non-null, which holds for parcels this class
     * produced.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(duelCost)
        parcel.writeFloat(duelRewards)
        parcel.writeInt(duelType)
        parcel.writeFloat(exerciseCost)
        parcel.writeFloat(exerciseRewards)
        parcel.writeInt(experienceCount)
        parcel.writeInt(experienceEarn)
        parcel.writeFloat(experienceRewards)
        parcel.writeInt(gameId)
        parcel.writeString(gameName)
        parcel.writeString(icon)
        parcel.writeString(url)
        // Paired with createStringArrayList in the constructor, which rebuilds the avatars as an
        // ArrayList.
        parcel.writeStringList(gameUserAvatarList)
        parcel.writeInt(gameUserCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this creator through the static field named CREATOR, so the companion name
     * must stay as it is.
     */
    companion object CREATOR : Parcelable.Creator<GameDetailsData> {
        override fun createFromParcel(parcel: Parcel): GameDetailsData {
            return GameDetailsData(parcel)
        }

        override fun newArray(size: Int): Array<GameDetailsData?> {
            return arrayOfNulls(size)
        }
    }


}
