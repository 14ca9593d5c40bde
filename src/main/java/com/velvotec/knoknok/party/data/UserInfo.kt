/*
 * Read-only user profile record covering identity, avatar, location, presence, party and VIP
 * details; yes/no states such as online or VIP are held as Int, not Boolean.
 */
package com.velvotec.knoknok.party.data

data class UserInfo(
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
    val userId: Int,
    val userName: String,
    val vipEndTime: String,
    val zone: String
)
