/*
 * Holds a coin amount, an optional SkuDetails that can be replaced later, and optional
 * id-and-price data.
 */
package com.velvotec.knoknok.mine.data

import com.android.billingclient.api.SkuDetails

data class RechargeData(
    val coins: String,
    var sku: SkuDetails?,
    val chinaData: RechargeChinaData?
)
