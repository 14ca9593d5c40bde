/*
 * Holds a guild's details, every field nullable, as a Parcelable that can go into a Bundle or
 * Intent.
 */
package com.velvotec.knoknok.mine.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GuildInfoData(
    val account: String?,
    /**
     * 是否能够解散替换
     */
    val canReplace: Int?,
    val city: String?,
    val contract: String?,
    val createTime: Long?,
    val createUserId: Int?,
    val inviteCode: String?,
    /**
     * 是否主播
     */
    val isCompere: Int?,
    /**
     * 被删除==1
     */
    val isDeleted: Int?,
    val linkMan: String?,
    val linkPhone: String?,
    /**
     * 公会名称
     */
    val name: String?,
    /**
     * 公会ID
     */
    val sociatyId: Int?,
    val userId: Int?
) :Parcelable
