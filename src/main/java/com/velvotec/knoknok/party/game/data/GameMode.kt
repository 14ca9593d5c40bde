/*
 * Pairs an integer mode with a list of integer counts; each MgInfo holds several of these.
 */
package com.velvotec.knoknok.party.game.data

data class GameMode(
    val count: List<Int>,
    val mode: Int
)
