/*
 * Handles a Play Billing consume result. On success it sends the token, product id and current
 * order number to the view model on the UI thread; on failure it clears the loading state and
 * shows the library's debug message.
 */
package com.velvotec.knoknok.mine.ui

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.ThreadUtils
import com.velvotec.knoknok.common.utils.ToastUtil

/**
 * After a consumed wallet purchase, the token goes to the server check; gold is credited only when
 * the server accepts it.
 */
internal class ConsumeResponseHandler(val activity: WalletActivity, val purchase: Purchase) :
    ConsumeResponseListener {
    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            ThreadUtils.runOnUiThread {
                // skus[0] takes the first product id, so the purchase must list at least one
                // product or this throws.
                activity.mViewModel.googlePayValidate(
                    purchaseToken, purchase.skus[0], activity.orderData?.orderNo ?: ""
                )
            }
        } else {
            activity.dismissLoading()
            ToastUtil.showToastShort(billingResult.debugMessage)
        }
    }
}
