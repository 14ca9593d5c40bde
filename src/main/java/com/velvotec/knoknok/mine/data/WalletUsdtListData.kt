/*
 * Holds a wallet address string paired with its asset value as a Float.
 */
package com.velvotec.knoknok.mine.data

data class WalletUsdtListData(
    val address: String,
    val assetsValue: Float
)
