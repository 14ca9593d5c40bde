/*
 * Invite record in which only countDown is var, so it alone can change in place.
 */
package com.velvotec.knoknok.mine.data

data class InviteIndexData(
    var countDown: Int,
    val inviteCode: String,
    val inviteCount: Int,
    val inviteGold: Int,
    val inviteIsEnable: Int,
    val inviteKkc: Int,
    val userAvatar: String,
    val userId: Int,
    val userName: String
)
