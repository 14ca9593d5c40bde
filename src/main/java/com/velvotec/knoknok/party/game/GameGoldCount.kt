package com.velvotec.knoknok.party.game

/**
 * Des 开局联盟 选择金额封装类
 */
data class GameGoldCount(var gold: Int, var isSelect: Boolean)
