package com.velvotec.knoknok.mine.data

/**
 * 下单结果；prepayId 只在微信支付时有
 */
data class OrderData(
    val orderNo: String,
    val prepayId: String?,
    val timeStamp: String?,
    val noncestr: String? = null,
    val sign: String? = null
)
