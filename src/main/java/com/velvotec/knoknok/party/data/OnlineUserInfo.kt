/*
 * Immutable holder of four string fields describing one online user.
 */
package com.velvotec.knoknok.party.data

data class OnlineUserInfo(
    val avatar: String,
    val city: String,
    val enShort: String,
    val showTxt: String
) {
}
