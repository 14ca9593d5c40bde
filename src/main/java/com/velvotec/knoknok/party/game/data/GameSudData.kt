/*
 * Combines a Data payload with a return code and a return message.
 */
package com.velvotec.knoknok.party.game.data

data class GameSudData(
    val data: Data,
    val ret_code: Int,
    val ret_msg: String
)
