/*
 * Holds a successful sign-in's result: its config id, day, gift quantity, gold and party gift id.
 */
package com.velvotec.knoknok.party.data

data class SignSuccessData(
    val configId: Int,
    val day: Int,
    val giftQuantity: Int,
    val gold: Int,
    val partyGiftId: Int
)
