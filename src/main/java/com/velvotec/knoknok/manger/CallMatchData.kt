/*
 * Pairs a match id with its match type, both integers.
 */
package com.velvotec.knoknok.manger

data class CallMatchData(
    val matchId: Int,
    val matchType: Int,
)
