/*
 * Holds one party's details in a data class whose integer flags, such as isOwner, mirror raw
 * values, and derives a Boolean host check from that flag.
 */
package com.velvotec.knoknok.party.data

data class PartyInfoData(
    val applyUserCount: Int,
    val emoji: String,
    val isFree: Int,
    val isOwner: Int,
    val ownerUserAvatar: String,
    val ownerUserId: Int,
    val ownerUserName: String,
    val partyId: Int,
    var partyName: String,
    var partyType: Int,
    var performType: Int,
    val streamUrl: String,
    val userCount: Int,
    val inExposure: Int,
    val exposureCountdown: Int,
    var notice: String,  // 派对的公告
    var isPassword: Int,
    var themeId: Int,
    var shop: ShopData?,
    var background: String?,
    var indexCount: Int,
    var gamePrice: Int,
    var zegoGameId: Long?,
    var gameId: Long?,
) {
    /**
     * True only when isOwner is exactly 1, so 0, 2 or any other value reads as not host.
     */
    val isHost: Boolean
        get() = isOwner == 1
}
