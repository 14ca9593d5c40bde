/*
 * Pairs a gift with its quantity as one record entry.
 */
package com.velvotec.knoknok.party.data

data class Record(
    val gift: GiftData,
    val giftQuantity: Int
)
