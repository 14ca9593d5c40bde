/*
 * Plain data holder for a gold amount, a party id and two game ids.
 */
package com.velvotec.knoknok.party.game.data

data class SaveGameSuccess(
    val gold: Int,
    val partyId: Int,
    val zegoGameId: Long,
    val gameId: Long
)
