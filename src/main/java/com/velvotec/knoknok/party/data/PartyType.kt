/*
 * Room kinds; the activity treats any partyType other than GAME's value as audio.
 */
package com.velvotec.knoknok.party.data

enum class PartyType(val value: Int) {
    AUDIO(1), VIDEO(2), GAME(3)
}
