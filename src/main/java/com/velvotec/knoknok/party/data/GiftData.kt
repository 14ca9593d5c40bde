/*
 * One gift offer: id, name, images, gold price and a mutable select value that starts at 0.
 */
package com.velvotec.knoknok.party.data

data class GiftData(
    val giftId: Int,
    val name: String,
    val icon: String,
    val gif: String,
    val gold: Int,
    var select: Int = 0
)
