/*
 * Matches GameStateChange plus a nullable userId, held as a String even though LiveUser's userId
 * is an Int.
 */
package com.velvotec.knoknok.party.game.data

data class PlayerStateChange(
    val state: String?,
    val dataJson: String?,
    val userId: String?
)
