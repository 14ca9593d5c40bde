/*
 * Holds a pause value, settings, and a mutable score that starts at zero.
 */
package com.velvotec.knoknok.game.data

data class Data(
    val pause: Int,
    var score: Int = 0,
    val settings: Settings
)
