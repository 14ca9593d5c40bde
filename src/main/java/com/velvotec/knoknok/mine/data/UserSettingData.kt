/*
 * Holds per-user settings as integer fields, covering notifications, blocking, shielding and chat
 * charging, along with the user id and a peer user id.
 */
package com.velvotec.knoknok.mine.data

data class UserSettingData(
    val allowDiscord: Int,
    val allowTwitter: Int,
    val attentNotify: Int,
    val chatCharge: Int,
    val commentNotify: Int,
    val friendNotify: Int,
    val greetingNotify: Int,
    val isBlockContact: Int,
    val likeNotify: Int,
    val matchNotification: Int,
    val matchShield: Int,
    val onlineNotification: Int,
    val partyNotification: Int,
    val peerUserId: Int,
    val userId: Int
)
