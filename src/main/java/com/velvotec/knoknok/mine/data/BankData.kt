/*
 * Pairs a bank string with its bankCode.
 */
package com.velvotec.knoknok.mine.data

data class BankData(
    val bank: String,
    val bankCode: String
)
