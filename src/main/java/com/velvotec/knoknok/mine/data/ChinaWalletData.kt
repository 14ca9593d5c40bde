/*
 * Describes a purchasable coin pack by id, coin count and integer price.
 */
package com.velvotec.knoknok.mine.data

data class ChinaWalletData(
    val id: String,
    val coins: Int,
    val price: Int
)
