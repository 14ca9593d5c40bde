/*
 * Pairs a Play Billing SkuDetails, which may be null, with a product id and wallet data.
 */
package com.velvotec.knoknok.mine.data

import com.android.billingclient.api.SkuDetails

data class GoldBuySkuData(val sku: SkuDetails?,
                          var productId: String,
                          var chinaVipData: ChinaWalletData?
)
