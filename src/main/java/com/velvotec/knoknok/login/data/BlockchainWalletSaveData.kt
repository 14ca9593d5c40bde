/*
 * Groups saved wallets per chain, each map keyed by a string; the defaults give an empty record
 * with type 0.
 */
package com.velvotec.knoknok.login.data

data class BlockchainWalletSaveData(
    var walletType:Int = 0,
    var aptos:MutableMap<String,GenerateWalletData> = mutableMapOf(),
    var polygon:MutableMap<String,GenerateWalletData> = mutableMapOf(),
    var bsc:MutableMap<String,GenerateWalletData> = mutableMapOf(),
    var currentAddress:String = ""
)
