package com.velvotec.knoknok.manger

/**
 * A gift or blind-box banner pushed to every user (custom IM message SendGift / OpenBox).
 */
data class CustomGiftData(
    val type: Int,
    val quantity: Int?,
    val giftIcon: String?,
    val userName: String?,
    val userAvatar: String?,
    val partyOwnerName: String?,
    val partyId: Int?
)
