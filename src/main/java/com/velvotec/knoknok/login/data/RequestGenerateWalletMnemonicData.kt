/*
 * Request carrying a nullable word list, with the wallet type defaulting to the Aptos code 1.
 */
package com.velvotec.knoknok.login.data

data class RequestGenerateWalletMnemonicData(
    var mnemonicList:MutableList<String>?,
    var walletType:Int = WalletType.APTOS.value
)
