/*
 * Handles the billing answer for the wallet. On an OK response it moves to the UI thread, matches
 * each returned product to the activity's state, then refreshes the coin adapter once. A failed
 * code, or an OK with a null list, is only logged.
 */
package com.velvotec.knoknok.mine.ui

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import com.blankj.utilcode.util.ThreadUtils
import com.orhanobut.logger.Logger
import com.velvotec.knoknok.mine.data.GoldBuySkuData

/**
 * Puts the store details on the wallet's coin items by product id; the first-top-up product goes
 * to firstSku and its price field instead.
 */
internal class SkuDetailsResponseHandler(val activity: WalletActivity) : SkuDetailsResponseListener {
    override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
            ThreadUtils.runOnUiThread {
                for (details in skuDetailsList) {
                    if (details.sku == activity.firstTopUp) {
                        activity.firstSku = details
                        activity.mBinding.tvFirstPrice.text = details.price
                    } else {
                        // indexOfFirst yields -1 when no coin item has this productId, so an
                        // unknown product is skipped; a match is replaced by a new GoldBuySkuData
                        // that keeps that item's chinaVipData.
                        val index = activity.goldList.indexOfFirst { it.productId == details.sku }
                        if (index >= 0) {
                            activity.goldList[index] = GoldBuySkuData(details, details.sku, activity.goldList[index].chinaVipData)
                        }
                    }
                }
                activity.walletGoldBuyAdapter?.notifyDataSetChanged()
            }
        } else {
            Logger.e("${billingResult.responseCode}## ${billingResult.debugMessage}")
        }
    }
}
