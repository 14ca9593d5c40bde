/*
 * Holds an Int pre-sale indicator alongside an NFT URL string.
 */
package com.velvotec.knoknok.game.data

data class KkcInfoData(val isPreSale:Int,val nftUrl:String)
