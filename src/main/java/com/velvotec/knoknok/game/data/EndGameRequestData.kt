package com.velvotec.knoknok.game.data

/**
 * Sent when a game ends. gameRecordId and peerUserId tie the score to one match and its opponent.
 */
data class EndGameRequestData(
    val gameId: Int,//游戏id
    val gameRecordId: Int,//游戏记录
    val gameType: Int,//游戏类型
    val point: Int,//得分
    val peerUserId: Int//对方id
)
