/*
 * Immutable value of three Int party statistics, including a gold bean count.
 */
package com.velvotec.knoknok.party.data

data class PartyCloseData(
    val duration: Int,
    val goldBeanCount: Int,
    val userCount: Int
) {

}
