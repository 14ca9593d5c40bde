package com.velvotec.knoknok.game.data

/**
 * Describe: 原生和h5交互数据模型
 */
data class GameNativeData(
    val data: Data,
    val type: Int
)
