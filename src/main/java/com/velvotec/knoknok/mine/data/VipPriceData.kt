/*
 * Holds an optional billing SkuDetails, a mutable selection flag and optional ChinaVipData.
 */
package com.velvotec.knoknok.mine.data

import com.android.billingclient.api.SkuDetails

data class VipPriceData(
    val sku : SkuDetails?,
    var isSelect: Boolean,
    var chinaVipData: ChinaVipData?
)
