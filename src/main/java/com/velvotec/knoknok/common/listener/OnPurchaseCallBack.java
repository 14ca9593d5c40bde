/*
 * Receives the three purchase outcomes: purchases on success, user cancel, or any other response
 * code.
 */
package com.velvotec.knoknok.common.listener;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface OnPurchaseCallBack {
    void onPaySuccess(List<Purchase> purchaseList);
    void onUserCancel();
    void responseCode(int responseCode);
}
