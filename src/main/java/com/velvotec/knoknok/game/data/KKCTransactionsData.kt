/*
 * Immutable transaction entry with a price, Long time, and Int type and status codes.
 */
package com.velvotec.knoknok.game.data

data class KKCTransactionsData(val price:Int,val time:Long,val type:Int,val status:Int)
