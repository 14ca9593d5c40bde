/*
 * Describes one entry of Data's list: identifiers, URLs, version and hash fields, orientation and
 * screen mode, and the GameMode options it offers.
 */
package com.velvotec.knoknok.party.game.data

data class MgInfo(
    val client_version: Int,
    val engine: Int,
    val eurl: String,
    val game_app_id: String,
    val game_mode_list: List<GameMode>,
    val hash: String,
    val mg_id: Long,
    val orientation: Int,
    val require: String,
    val screen_mode: Int,
    val url: String,
    val version: String
)
