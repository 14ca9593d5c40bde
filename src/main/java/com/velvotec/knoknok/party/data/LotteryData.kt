/*
 * Immutable gift entry with quantity, worth text, enable flag, time limit and ids.
 */
package com.velvotec.knoknok.party.data

data class LotteryData(
    val configId: Int,
    val giftQuantity: Int,
    val isEnable: Int,
    val partyGiftId: Int,
    val timeLimit: Int,
    val worth: String,
    val gift: GiftData

)
