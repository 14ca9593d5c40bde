/*
 * Sender id, avatar and nickname plus message content, all non-null.
 */
package com.velvotec.knoknok.party.data

data class ChatMultipleChatData(
    val userId: Int,
    val avatar: String,
    val nickname: String,
    val content: String
)
