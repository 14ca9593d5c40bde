/*
 * Links a message's text, its Long ID and its send time to the LiveUser who sent it.
 */
package com.velvotec.knoknok.party.game.data

data class LiveBroadcastMessageInfo(
    val message: String,
    val messageID: Long,
    val sendTime: Long,
    val liveUser: LiveUser
)
