/*
 * Integer codes for EkcTaskData.type: 1 for game, 2 for social.
 */
package com.velvotec.knoknok.game.data

enum class EkcTaskType(val value: Int) {
    Game(1),//游戏
    Social(2),//社交
}
