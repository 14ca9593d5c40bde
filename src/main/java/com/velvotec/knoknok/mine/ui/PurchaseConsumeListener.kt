/*
 * Handles the result of consuming a Play purchase. On success, it asks the recharge sheet's view
 * model to validate the token with the purchase's first SKU and the sheet's order number. On
 * failure, it hides the loading state and toasts the billing message.
 */
package com.velvotec.knoknok.mine.ui

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.ThreadUtils
import com.velvotec.knoknok.common.utils.ToastUtil

internal class PurchaseConsumeListener(val dialog: RechargeSheetDialog, val purchase: Purchase) :
    ConsumeResponseListener {
    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // The validation call is switched to the UI thread before touching the view model.
            ThreadUtils.runOnUiThread {
                dialog.mViewModel.googlePayValidate(
                    purchaseToken, purchase.skus[0], dialog.orderData?.orderNo ?: ""
                )
            }
        } else {
            dialog.dismissLoading()
            ToastUtil.showToastShort(billingResult.debugMessage)
        }
    }
}
