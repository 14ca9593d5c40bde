package com.velvotec.knoknok.game.data

/**
 * 区块链Kkc信息数据
 */
data class BlockchainKkcInfoData(
    val price: Float,
    val tendency: Float
)
