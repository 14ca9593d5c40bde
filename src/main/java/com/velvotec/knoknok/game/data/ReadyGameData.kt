/*
 * Wraps exactly one MatchUser, so this data carries the whole matched profile.
 */
package com.velvotec.knoknok.game.data

data class ReadyGameData(val matchUser:MatchUser)
