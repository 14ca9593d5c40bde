/*
 * Wraps a single Int game record id as an immutable value.
 */
package com.velvotec.knoknok.game.data

data class JoinGameData(val gameRecordId:Int)
