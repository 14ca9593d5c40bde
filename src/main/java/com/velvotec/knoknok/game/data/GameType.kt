package com.velvotec.knoknok.game.data

/**
 * Describe: 游戏类型
 *          1-资格赛
 *          2-pk赛
 *          3-练习赛
 */
enum class GameType(val value: Int){

    /**
     * Each value is the integer code kept in value, not the ordinal.
     */
    Qualifying(1),
    Duel(2),
    Practice(3)

}
