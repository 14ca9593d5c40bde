/*
 * Holds a user's invite code, invite count and gold, with name and avatar.
 */
package com.velvotec.knoknok.main.data

data class UserInviteIndexData(
    val inviteCode: String,
    val inviteCount: Int,
    val inviteGold: Int,
    val userAvatar: String,
    val userId: Int,
    val userName: String
)
