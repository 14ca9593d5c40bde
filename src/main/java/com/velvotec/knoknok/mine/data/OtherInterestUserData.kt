/*
 * Holds another user's profile as a plain value, with scalar profile fields plus mutable lists of
 * Interest entries and Int dating purposes.
 */
package com.velvotec.knoknok.mine.data

import com.velvotec.knoknok.bean.user.Interest

/**
 * Only attentStatus can be reassigned, but equals and hashCode cover every field, so changing it
 * or the list contents changes equality; copy() shares the same list instances.
 */
data class OtherInterestUserData(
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
    val zone: String,
    val interestList: MutableList<Interest>,
    val datingPurposeList: MutableList<Int>,
    val userPoints: Float,
)
