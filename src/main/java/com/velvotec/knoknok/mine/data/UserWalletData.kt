/*
 * Holds wallet balances: four integer counts and two fractional float amounts.
 */
package com.velvotec.knoknok.mine.data

data class UserWalletData(
    val exposure: Int,
    val gold: Int,
    val goldBean: Int,
    val ekc: Float,
    val kkc: Float,
    val raffle: Int
)
