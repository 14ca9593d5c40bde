/*
 * Carries an integer operation code with a friend's id, name and avatar.
 */
package com.velvotec.knoknok.chat.data

data class FriendUpDateData(
    val operation: Int,
    val userAvatar: String,
    val userId: Int,
    val userName: String
)
