/*
 * Describes one NFT by wallet, name, token standard and URL.
 */
package com.velvotec.knoknok.main.data

data class NftData(
        val ethWallet: String,
        val name: String,
        val tokenStandard: String,
        val url: String
)
