/*
 * Immutable record of three Int totals: gold bean, party count and party duration.
 */
package com.velvotec.knoknok.mine.data

data class GuildPartyTotalData(
    val goldBean: Int,
    val partyCount: Int,
    val partyDuration: Int
)
