/*
 * Immutable record of one user's id, name, avatar, friend value and creation time.
 */
package com.velvotec.knoknok.mine.data

data class InputInviteCodeData(
    val createTime: Long,
    val isFriend: Int,
    val userAvatar: String,
    val userId: Int,
    val userName: String
)
