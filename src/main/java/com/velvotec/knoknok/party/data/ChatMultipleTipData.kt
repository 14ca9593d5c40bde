/*
 * An int icon and non-null content; equality compares both fields.
 */
package com.velvotec.knoknok.party.data

data class ChatMultipleTipData(
    val icon: Int,
    val content: String
)
