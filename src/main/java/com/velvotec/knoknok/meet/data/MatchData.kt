package com.velvotec.knoknok.meet.data

/**
 * 发起随机匹配
 */
data class MatchData(
    val currentMatchWaitTime: Int,
    val currentWaitPerson: Int,
    val isSuccess: Int,
    val matchId: Int,
    val startMatchUserId: Int,
    val peerUserId: Int
)
