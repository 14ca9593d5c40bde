/*
 * Bundles a Double amount, both addresses, the sender key and Int transfer and wallet types.
 */
package com.velvotec.knoknok.game.data

data class RequestBlockChainData(val amount:Double,val fromAddress:String,val fromPrivateKey:String,val toAddress:String,val transferType:Int,val walletType:Int)
