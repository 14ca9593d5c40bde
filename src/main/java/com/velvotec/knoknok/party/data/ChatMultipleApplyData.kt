/*
 * Equality covers all four fields, index included; none may be null.
 */
package com.velvotec.knoknok.party.data

data class ChatMultipleApplyData(
    val userId: Int,
    val avatar: String,
    val nickname: String,
    val index: Int
)
