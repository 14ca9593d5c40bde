/*
 * Pairs a user id with an integer gold bean count.
 */
package com.velvotec.knoknok.party.data

data class PartyOnlineIncomeData(
    val goldBean: Int,
    val userId: Int
)
