/*
 * Holds one profile of another user as a plain data record built from the constructor. Only
 * attentStatus is a var, so it alone can change after construction; every other field stays fixed,
 * and copy() is needed to alter them.
 */
package com.velvotec.knoknok.mine.data

data class OtherUserData(
    val age: Int,
    var attentStatus: Int,
    val authAvatar: String,
    val avatar: String,
    val avatarAudit: Int,
    val city: String,
    val distance: Int,
    val enShort: String,
    val gender: Int,
    val introductions: String,
    val isAttentPeerUser: Int,
    val isGreeting: Int,
    val isInParty: Int,
    val isOnline: Int,
    val isVip: Int,
    val mobile: String,
    val onlineTime: String,
    val partyId: Int,
    val userId: Int,
    val userName: String,
    val vipEndTime: String,
    val zone: String
)
