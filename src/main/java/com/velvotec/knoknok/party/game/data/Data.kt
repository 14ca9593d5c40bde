/*
 * Wraps the list of MgInfo entries that GameSudData carries in its data field.
 */
package com.velvotec.knoknok.party.game.data

data class Data(
    val mg_info_list: List<MgInfo>
)
