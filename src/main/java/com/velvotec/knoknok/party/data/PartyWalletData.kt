/*
 * Holds one wallet entry with its gift, quantity, deadline and id; isSelect is mutable and starts
 * at 0.
 */
package com.velvotec.knoknok.party.data

data class PartyWalletData(
    val deadline: Int,
    val gift: GiftData,
    val giftQuantity: Int,
    val id: Int,
    var isSelect: Int = 0
)
