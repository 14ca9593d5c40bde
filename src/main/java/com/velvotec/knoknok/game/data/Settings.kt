package com.velvotec.knoknok.game.data

/**
 * @Desc 通用设置
 */
data class Settings(
    // 音效
    var effect: Int = -1,
    // 音乐
    var music: Int = -1,
    // 震动
    var shake: Int = -1
)
