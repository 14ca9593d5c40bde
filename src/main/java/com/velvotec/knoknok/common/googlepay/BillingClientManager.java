/*
 * Wraps one Google Play BillingClient kept in static fields, so all callers share one client, one
 * Activity and one connection flag. init must run first: it builds the client with pending
 * purchases enabled, routes purchase updates to the given OnPurchaseCallBack and starts the
 * connection. Every other method throws IllegalArgumentException while no client exists. The SKU
 * query, checkout launch, feature check, consume and acknowledge methods restart the connection
 * when the flag is false, then send their request to the client.
 */
package com.velvotec.knoknok.common.googlepay;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.velvotec.knoknok.common.listener.OnPurchaseCallBack;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BillingClientManager {
    private static final String TAG = BillingClientManager.class.getName();
    /**
     * Shared by all methods and replaced on each init, so a later init discards the earlier client
     * and its purchase listener.
     */
    private static BillingClient billingClient;
    /**
     * Activity used to launch checkout; always the one given to the latest init.
     */
    private static Activity mActivity;
    /**
     * Set true only when setup finishes with OK and false again on disconnect; init does not reset
     * it.
     */
    private static boolean mIsServiceConnected = false;

    public static void init(Activity activity, OnPurchaseCallBack listener) {
        billingClient = BillingClient.newBuilder(activity)
                .setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
                        // An OK result with a null list is not a success: it falls to the last
                        // branch, so responseCode receives the OK code. Any other code except user
                        // cancel also goes there.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                            listener.onPaySuccess(list);
                        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                            listener.onUserCancel();
                        } else {
                            listener.responseCode(billingResult.getResponseCode());
                        }
                    }
                })
                .enablePendingPurchases()
                .build();
        mActivity = activity;
        connectionService();
    }


    /**
     * Starts the connection asynchronously and returns at once; the flag changes only later, in
     * one of the callbacks below.
     */
    public static void connectionService() {
        if (billingClient == null) {
            throw new IllegalArgumentException("Please call init(); first!");
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Logs the code and debug message for every setup result, successful or not.
                Logger.e(billingResult.getResponseCode() + "@@" + billingResult.getDebugMessage());
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    mIsServiceConnected = true;
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                mIsServiceConnected = false;
            }
        });
    }

    public static void querySkuDetailsAsync(@BillingClient.SkuType String skuType, SkuDetailsResponseListener skuDetailsResponseListener, String... skus) {
        if (billingClient == null) {
            throw new IllegalArgumentException("querySkuDetailsAsync(); error . Please call init(); first!");
        }
        // Reconnection is started but not awaited, so the query below is sent right away, possibly
        // before the connection is up.
        if (!mIsServiceConnected) {
            connectionService();
        }
        // The varargs ids become the request list, e.g. passing "a" and "b" asks for both in one
        // query; results arrive in the given listener.
        SkuDetailsParams skuDetailsParams = SkuDetailsParams.newBuilder().setType(skuType).setSkusList(Arrays.asList(skus)).build();
        billingClient.querySkuDetailsAsync(skuDetailsParams, skuDetailsResponseListener);
    }

    public static BillingResult launchBillingFlow(SkuDetails skuDetails, String uid) {
        if (mActivity == null || billingClient == null) {
            throw new IllegalArgumentException("launchBillingFlow(); error . Please call init(); first!");
        }
        if (!mIsServiceConnected) {
            connectionService();
        }
        // The same uid is set as both the account and the profile identifier for this purchase.
        BillingFlowParams billingFlowParams =
                BillingFlowParams.newBuilder()
                        .setObfuscatedAccountId(uid)
                        .setObfuscatedProfileId(uid)
                        .setSkuDetails(skuDetails)

                        .build();
        // Returns only the result of launching; the purchase outcome arrives later through the
        // listener set in init.
        return billingClient.launchBillingFlow(mActivity, billingFlowParams);
    }

    @SuppressWarnings("all")
    public static boolean isFeatureSupported(String feature) {
        if (billingClient == null) {
            throw new IllegalArgumentException("isFeatureSupported(); error . Please call init(); first!");
        }
        if (!mIsServiceConnected) {
            connectionService();
        }
        // Any response code other than OK is logged with its debug message and reported as false.
        BillingResult billingResult = billingClient.isFeatureSupported(feature);
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            return true;
        } else {
            Log.e(TAG, "isFeatureSupported: isFeatureSupported = false , errorMsg : " + billingResult.getDebugMessage());
            return false;
        }
    }

    public static void consumeAsync(Purchase purchase, ConsumeResponseListener listener) {
        if (billingClient == null) {
            throw new IllegalArgumentException("consumeAsync(); error . Please call init(); first!");
        }
        if (!mIsServiceConnected) {
            connectionService();
        }
        // Only purchased, not yet acknowledged purchases are consumed; in any other case the
        // method returns without calling the listener.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                ConsumeParams consumeParams =
                        ConsumeParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.consumeAsync(consumeParams, listener);
            }
        }
    }

    public static void acknowledgePurchase(Purchase purchase, AcknowledgePurchaseResponseListener listener, String developerPayload) {
        if (billingClient == null) {
            throw new IllegalArgumentException("acknowledgePurchase(); error . Please call init(); first!");
        }
        if (!mIsServiceConnected) {
            connectionService();
        }
        // Same filter as consumeAsync: pending or already acknowledged purchases are skipped and
        // the listener is never called.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, listener);
            }
        }
    }

    /**
     * Runs synchronously and does not check the connection flag. Returns the list only on OK; any
     * other code gives null, so callers must handle null.
     */
    public static List<Purchase> queryPurchases(@BillingClient.SkuType String skuType) {
        if (billingClient == null) {
            throw new IllegalArgumentException("acknowledgePurchase(); error . Please call init(); first!");
        }
        Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(skuType);
        if (purchasesResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            return purchasesResult.getPurchasesList();
        }
        return null;
    }

    /**
     * Results come only through the given listener; the method itself returns nothing.
     */
    public static void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener purchaseHistoryResponseListener) {
        if (billingClient == null) {
            throw new IllegalArgumentException("acknowledgePurchase(); error . Please call init(); first!");
        }
        List<Purchase> purchases = new ArrayList<>();
        billingClient.queryPurchaseHistoryAsync(skuType, purchaseHistoryResponseListener);
    }
}
