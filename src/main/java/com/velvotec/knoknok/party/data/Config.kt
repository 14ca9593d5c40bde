/*
 * Immutable value holding a gift with its quantity, gold amount, day and ids.
 */
package com.velvotec.knoknok.party.data

data class Config(
    val day: Int,
    val gift: GiftData,
    val giftQuantity: Int,
    val gold: Int,
    val configId: Int,
    val partyGiftId: Int
)
