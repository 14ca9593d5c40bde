/*
 * Holds sign-in state: a Config list, the continueDays count and the todayIsSign flag as an Int.
 */
package com.velvotec.knoknok.party.data

data class SignData(
    val configList: List<Config>,
    val continueDays: Int,
    val todayIsSign: Int
)
