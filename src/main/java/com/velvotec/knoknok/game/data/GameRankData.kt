/*
 * Holds a ranking entry's display name and avatar string.
 */
package com.velvotec.knoknok.game.data

data class GameRankData(val name: String,val avatar: String)
