/*
 * Holds one ranking entry: a user's info with a count and a rank number.
 */
package com.velvotec.knoknok.party.data

data class RankData(
    val count: Int,
    val rank: Int,
    val userInfo: UserInfo
)
