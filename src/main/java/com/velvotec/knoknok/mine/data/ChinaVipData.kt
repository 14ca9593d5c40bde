/*
 * Describes a VIP offer by id, month count and integer price.
 */
package com.velvotec.knoknok.mine.data

data class ChinaVipData(
    val id: String,
    val month: Int,
    val price: Int
)
