package com.velvotec.knoknok.game.data

/**
 * Describe:
 *          gameResult 游戏结果
 *          peerGamePoint 对手游戏得分
 */
data class GameEndData (
    val gameResult: Int,
    val peerGamePoint: Int
)
