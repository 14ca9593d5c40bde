package com.velvotec.knoknok.mine.data

/**
 * 消费/收益流水
 */
data class ConsumeJournalData(
    val consumeType: Int,
    val gold: Int,
    val goldBean: Int,
    val amount: Int,
    val proName: String?,
    val fromUserName: String?,
    val toUserName: String?,
    val time: Long
)
