/*
 * Immutable value of three Int party statistics, compared and hashed by value.
 */
package com.velvotec.knoknok.party.data

data class PartyBaseData(val duration: Int, val rank: Int, val userCount: Int) {

}
