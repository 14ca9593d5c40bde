/*
 * Holds a state string and a data string; both are nullable, and neither carries a user.
 */
package com.velvotec.knoknok.party.game.data

data class GameStateChange(
    val state: String?,
    val dataJson: String?
)
