package com.velvotec.knoknok.mine.data

/**
 * 会员卡信息
 */
data class VipData(
    val createTime: Long,
    val createUserId: Int,
    val endTime: Long,
    val id: Int,
    val isDeleted: Int,
    val openingTime: Long,
    val startTime: Long,
    val updateTime: Long,
    val updateUserId: Int,
    val userId: Int
)
