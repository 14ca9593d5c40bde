/*
 * Immutable record of one party's times, gold bean count, ids and name.
 */
package com.velvotec.knoknok.mine.data

data class GuildPartyDetails(
    val createTime: Long,
    val duration: Int,
    val goldBean: Int,
    val isOwner: Int,
    val partyId: Int,
    val partyName: String
)
