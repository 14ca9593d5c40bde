/*
 * Holds a user's withdrawal type code and reference text, plus creation, update and deletion
 * fields.
 */
package com.velvotec.knoknok.mine.data

data class WithdrawInfoData(
    val createTime: Long,
    val createUserId: Int,
    val isDeleted: Int,
    val refInfo: String,
    val updateTime: Long,
    val updateUserId: Int,
    val userId: Int,
    val withdrawType: Int
)
