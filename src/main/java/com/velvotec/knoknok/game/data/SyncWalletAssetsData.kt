package com.velvotec.knoknok.game.data

/**
 * @Desc 钱包统计
 */
data class SyncWalletAssetsData(
    val governanceToken: Float,
    val kkc: Float
)
