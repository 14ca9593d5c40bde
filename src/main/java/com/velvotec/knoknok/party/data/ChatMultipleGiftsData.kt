/*
 * Sender and receiver, a count and the GiftData; all fields non-null.
 */
package com.velvotec.knoknok.party.data

data class ChatMultipleGiftsData(
    val userId: Int,
    val avatar: String,
    val nickname: String,
    val toNickname: String,
    val toUserId: Int,
    val count: Int,
    val giftData: GiftData
)
