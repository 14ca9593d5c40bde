package com.velvotec.knoknok.game.data

/**
 * Describe: 资格赛
 *          position：当前资格赛第几个位置
 *          isWait: 是否合格等待排队
 *          isComplete: 是否完成整个资格赛
 */
data class GameQualifyingData(
    val position: Int,
    val isComplete: Boolean,
    val isWait: Boolean
)
