/*
 * Carries an exchange type code with gold and goldBean amounts as integers.
 */
package com.velvotec.knoknok.mine.data

data class ExchangeGoldRequestData(val exchangeType:Int,
                                   val gold:Int,
                                   val goldBean:Int)
