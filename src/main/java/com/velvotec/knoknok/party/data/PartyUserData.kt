/*
 * Holds one user's profile, location, online, VIP and party fields as a record with no default
 * values.
 */
package com.velvotec.knoknok.party.data

/**
 * Only attentStatus can be reassigned; any other change needs copy(), and equality and hashCode
 * compare every field.
 */
data class PartyUserData(
    val age: Int,
    var attentStatus: Int,
    val authAvatar: String,
    val avatar: String,
    val avatarAudit: Int,
    val city: String,
    val distance: Float,
    val enShort: String,
    val gender: Int,
    val goldBean: Int,
    val introductions: String,
    val isAttent: Int,
    val isInParty: Int,
    val isOnline: Int,
    val isPerform: Int,
    val isVip: Int,
    val lat: Int,
    val lng: Int,
    val mobile: String,
    val onlineTime: Long,
    val partyId: Int,
    val userId: Int,
    val userName: String,
    val vipEndTime: Long,
    val zone: String,
    val canReplace: Int
)
