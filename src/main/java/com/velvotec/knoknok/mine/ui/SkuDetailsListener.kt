/*
 * Fills the recharge sheet from a Play SKU-details query. The SKU equal to firstTopUp sets the
 * first-top-up price label and is kept as firstSku. Every other SKU becomes a RechargeData row in
 * mList, and then the adapter is refreshed. A failed query only shows the response code and debug
 * message.
 */
package com.velvotec.knoknok.mine.ui

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import com.blankj.utilcode.util.ToastUtils
import com.velvotec.knoknok.databinding.SheetDialogRechargeBinding
import com.velvotec.knoknok.mine.data.RechargeData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SkuDetailsListener(val dialog: RechargeSheetDialog) : SkuDetailsResponseListener {
    override fun onSkuDetailsResponse(
        billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>?,
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
            dialog.lifecycleScope.launch(Dispatchers.Main) {
                // Clearing first lets a repeated query replace the rows instead of duplicating
                // them.
                dialog.mList.clear()
                for (skuDetails in skuDetailsList) {
                    if (TextUtils.equals(skuDetails.sku, dialog.firstTopUp)) {
                        (dialog.mBinding as SheetDialogRechargeBinding).tvFirstPrice.text =
                            skuDetails.price
                        dialog.firstSku = skuDetails
                    } else {
                        dialog.mList.add(RechargeData(skuDetails.description, skuDetails, null))
                    }
                }
                if (dialog.mList.size > 1) {
                    // Rows sort cheapest first by price in micros, for example 990000 before
                    // 4990000, and rows without a SKU sort first as nulls.
                    dialog.mList.sortBy {
                        it.sku?.priceAmountMicros
                    }
                }
                dialog.rechargeAdapter.notifyDataSetChanged()
            }
        } else {
            ToastUtils.showShort("${billingResult.responseCode} ${billingResult.debugMessage}")
        }
    }
}
