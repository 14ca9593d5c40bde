/*
 * Ties a stream ID and optional extra info to one LiveUser.
 */
package com.velvotec.knoknok.party.game.data

data class LiveStream(
    val liveUser: LiveUser,
    val streamID: String,
    val extraInfo: String?
)
