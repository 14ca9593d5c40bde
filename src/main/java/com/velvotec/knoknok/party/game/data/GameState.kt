/*
 * Maps five states to the integer values 1 to 5, each one above the entry's ordinal.
 */
package com.velvotec.knoknok.party.game.data

enum class GameState(val value: Int) {
    Start(1),
    Join(2),
    UnReady(3),
    Ready(4),
    Playing(5)
}
