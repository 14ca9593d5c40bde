package com.velvotec.knoknok.game.data

/**
 * Desc:匹配流程
 *
 */

enum class GameMatchProcessType (val value: Int){
    // 匹配中
    Matching(1),

    // 匹配成功
    MatchSuccess(2),

    // 游戏结束（无结果）
    GameEndNoResult(3),

    // 游戏结束（有结果）
    GameEndResult(4);


}
