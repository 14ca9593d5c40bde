/*
 * Immutable value pairing a game record and game with a result and peer points.
 */
package com.velvotec.knoknok.game.data

data class ImGameResultData(val gameRecordId:Long,val gameId:Int,val result:Int,val peerPoints:Int)
