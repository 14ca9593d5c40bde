package com.velvotec.knoknok.mine.data

/**
 * 兑换流水
 */
data class ExchangeJournalData(
    val exchangeType: Int,
    val gold: Int,
    val goldBean: Int,
    val refInfo: String?,
    val createTime: Long
)
