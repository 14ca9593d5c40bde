/*
 * Immutable record pairing a user's id, name and avatar with gift details.
 */
package com.velvotec.knoknok.party.data

data class MarqueeData(
    val access: Int,
    val userId: Int,
    val avatar: String,
    val giftName: String,
    val giftQuantity: Int,
    val userName: String,
    val worth: String

)
