/*
 * Reacts to Play purchase updates on the sheet's lifecycle scope with the main dispatcher, so the
 * dialog is only touched on the UI thread and the work ends with that lifecycle. Each purchased
 * item goes to handlePurchase, and any other state only clears the loading state.
 */
package com.velvotec.knoknok.mine.ui

import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PurchasesUpdateListener(val dialog: RechargeSheetDialog) : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?,
    ) {
        dialog.lifecycleScope.launch(Dispatchers.Main) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (purchase in purchases) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        dialog.handlePurchase(purchase)
                    } else {
                        dialog.dismissLoading()
                    }
                }
            } else {
                // A non-OK code, such as a cancelled purchase, or a null list clears the loading
                // state and closes the sheet.
                dialog.dismissLoading()
                dialog.dismiss()
            }
        }
    }

}
