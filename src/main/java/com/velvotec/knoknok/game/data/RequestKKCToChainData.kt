package com.velvotec.knoknok.game.data

/**
 * @Desc 转入转出KKC
 */
data class RequestKKCToChainData(
    // 转账金额
    val amount: Double,
    // 地址信息
    val info: String,
    // 转账类型
    val transferType: Int,
    // 钱包类型
    val walletType: Int
)
