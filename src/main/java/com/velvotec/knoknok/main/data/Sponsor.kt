/*
 * Holds one sponsor user's profile, location, online, party and VIP details as read-only values.
 */
package com.velvotec.knoknok.main.data

/**
 * Every property is non-null and has no default, so all twenty-two values must be supplied.
 */
data class Sponsor(
    val age: Int,
    val authAvatar: String,
    val avatar: String,
    val avatarAudit: Int,
    val city: String,
    val distance: Int,
    val enShort: String,
    val gender: Int,
    val introductions: String,
    val isInParty: Int,
    val isOnline: Int,
    val isVip: Int,
    val lat: Int,
    val lng: Int,
    val mobile: String,
    val onlineTime: String,
    val partyId: Int,
    val userAvatarId: Int,
    val userId: Int,
    val userName: String,
    val vipEndTime: String,
    val zone: String
)
