/*
 * Shows the user's coin and bean balances and sells coin packs through Google Play Billing, with a
 * reward-video path that credits coins after an ad plays. onCreate builds the two-column grid,
 * seeds it with SkuDetails built from product ids alone, starts the billing connection, fetches
 * balances and loads an ad. When billing connects, the queried SkuDetails replace the seeds,
 * sorted by price. Tapping a pack asks the server for an order number and then launches the
 * billing flow. The purchase listener consumes each new purchase and sends its token with the
 * stored orderNo for server validation, after which balances are reloaded.
 */
package com.velvotec.knoknok.mine.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.base.BaseActivity;
import com.velvotec.knoknok.common.ActivityRequest;
import com.velvotec.knoknok.common.net.RetrofitSingleton;
import com.velvotec.knoknok.common.net.request.ExchangeGoldRequestData;
import com.velvotec.knoknok.common.utils.StringUtil;
import com.velvotec.knoknok.common.utils.ToastUtils;
import com.velvotec.knoknok.im.model.UserCacheInfo;
import com.velvotec.knoknok.im.sp.UserCache;
import com.velvotec.knoknok.party.adapter.PartyGoldBuyAdapter;
import com.velvotec.knoknok.widget.itemdecoration.WalletGoldDecoration;
import com.orhanobut.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseActivity {
    /**
     * In-app product ids; the same six are used for the seeded grid items and for the Play product
     * query.
     */
    public static final String coins_60 = "60_coins";
    public static final String coins_120 = "120_coins";
    public static final String coins_300 = "300_coins";
    public static final String coins_1200 = "1200_coins";
    public static final String coins_3000 = "3000_coins";
    public static final String coins_6000 = "6000_coins";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.gold_recycleview)
    RecyclerView goldRecycleview;
    @BindView(R.id.tv_gold)
    TextView tvGold;
    @BindView(R.id.tv_gold_bean)
    TextView tvGoldBean;
    /**
     * Loaded at start, reloaded after each close and whenever a tap finds it not ready.
     */
    private ATRewardVideoAd atRewardVideoAd;
    /**
     * Order number from the last successful getOrderId call; getGooglePayValidate reads it and
     * does nothing while it is null or empty, and only the latest order is held.
     */
    private String orderNo;
    private PartyGoldBuyAdapter walletGoldBuyAdapter;
    /**
     * Backing list handed to the adapter by reference, so it is cleared and refilled in place and
     * then followed by notifyDataSetChanged.
     */
    private ArrayList<SkuDetails> goldList = new ArrayList<>();
    /**
     * Set true only when billing setup returns OK and false on disconnect; item taps are refused
     * while it is false.
     */
    private boolean mIsServiceConnected = false;
    private BillingClient billingClient;
    /**
     * Pack chosen by the latest tap, read later by getOrderId for its sku and by toPay for the
     * billing flow.
     */
    private SkuDetails skuDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);
        // Order matters: initView creates the adapter that initData notifies, and initGooglePAy
        // creates billingClient before any tap or query needs it.
        initView();
        initData();
        initGooglePAy();
        getWalletData();
        initAd();
    }

    private void initAd() {
        atRewardVideoAd = new ATRewardVideoAd(context, "YOUR_REWARD_VIDEO_PLACEMENT_ID");
        // Only play end, play failure and close do anything here; load, start, click and reward
        // callbacks are empty apart from a log line.
        atRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Logger.e("onRewardedVideoAdLoaded");
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                // The server exchange runs when playback ends rather than in onReward; the request
                // carries only exchange type 2.
                ExchangeGoldRequestData exchangeGoldRequestData = new ExchangeGoldRequestData();
                exchangeGoldRequestData.setExchangeType(2);
                exchange(exchangeGoldRequestData);
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
                ToastUtils.showToast(adError.getDesc());
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                // Loading the next ad after a close lets the following tap show it without
                // waiting.
                atRewardVideoAd.load();
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {

            }

            @Override
            public void onReward(ATAdInfo entity) {
            }
        });
        atRewardVideoAd.load();
    }

    private void initView() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        goldRecycleview.setLayoutManager(manager);
        walletGoldBuyAdapter = new PartyGoldBuyAdapter(context, goldList);
        goldRecycleview.addItemDecoration(new WalletGoldDecoration(context));
        walletGoldBuyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Before billing connects no order is created, because the billing flow needs a
                // connected client.
                if (!mIsServiceConnected) {
                    ToastUtils.showToast(getString(R.string.my_wallet_no_pay));
                    return;
                }
                // The adapter shares goldList, so the tapped position indexes it directly.
                skuDetails = goldList.get(position);
                getOrderId();
            }
        });
        goldRecycleview.setAdapter(walletGoldBuyAdapter);
    }

    @OnClick({2131297550, 2131297557, 2131297512, 2131297533, 2131297499, 2131296860, 2131297698})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_trading_record:
                ActivityRequest.goWalletTradingRecordActivity(context);
                break;
            case R.id.rl_gold_exchange:
                ActivityRequest.goWalletGoldExchangeActivity(context);
                break;
            case R.id.to_see_ad:  //看广告兑换金币
                // When no ad is ready this tap only starts a load, so the user must tap again once
                // it has loaded.
                if (atRewardVideoAd.isAdReady()) {
                    atRewardVideoAd.show(MyWalletActivity.this);
                } else {
                    atRewardVideoAd.load();
                }
                break;
            case R.id.rl_want_withdraw:
                ActivityRequest.goWalletWithdrawActivity(context);
                break;
            case R.id.ll_income:
                ActivityRequest.goMyIncomeActivity(context);
                break;
            case R.id.rl_common_problem:
                ActivityRequest.goWalletCommonProblemActivity(context);
                break;
        }
    }

    /**
     * Runs the request on the io scheduler and updates the two balance views on the main thread;
     * code 200 means success, other codes toast the server message, and errors are only logged.
     */
    public void getWalletData() {
        RetrofitSingleton.getInstance().getsApiService().getUserWallet()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getCode() == 200) {
                        tvGold.setText(result.getData().getGold() + "");
                        tvGoldBean.setText(result.getData().getGoldBean() + "");
                    } else {
                        ToastUtils.showToast(result.getResultMsg());
                    }
                }, throwable -> Logger.e(throwable, "getWalletData"));
    }

    /**
     * The loading dialog is dismissed on success, and doOnError dismisses it before the error
     * consumer shows the failure toast. On code 200 the order number is stored first, because
     * toPay and the later validation both depend on it.
     */
    private void getOrderId() {
        showLoadingDialog();
        RetrofitSingleton.getInstance().getsApiService().getOrderProductId(0, skuDetails.getSku())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    dismissLoading();
                })
                .subscribe(result -> {
                    dismissLoading();
                    if (result.getCode() == 200) {
                        orderNo = result.getData().getOrderNo();
                        toPay();
                    } else {
                        // Falls back to a local failure text when the server sends no message.
                        if (TextUtils.isEmpty(result.getResultMsg())) {
                            ToastUtils.showToast(getString(R.string.pay_order_fail));
                        } else {
                            ToastUtils.showToast(result.getResultMsg());
                        }
                    }
                }, throwable -> ToastUtils.showToast(getString(R.string.pay_order_fail)));
    }

    /**
     * Sends the purchase token, product id and stored orderNo to the server; balances are reloaded
     * only when it answers 200, and other codes are ignored.
     */
    private void getGooglePayValidate(String purchaseToken, String sku) {
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        RetrofitSingleton.getInstance().getsApiService().getGooglePayValidate(purchaseToken, sku, 0, orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getCode() == 200) {
                        getWalletData();
                    }
                });
    }

    /**
     * 谷歌支付
     */
    private void initGooglePAy() {
        // Receives the outcome of every launchBillingFlow call: OK with purchases, user cancel, or
        // any other error code.
        billingClient = BillingClient.newBuilder(context)
                .setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                                && purchases != null) {
                            // Each purchase that is PURCHASED and not yet acknowledged is
                            // consumed; consuming an in-app product lets the same pack be bought
                            // again.
                            for (int i = 0; i < purchases.size(); i++) {
                                if (purchases.get(i).getPurchaseState() == Purchase.PurchaseState.PURCHASED &&
                                        !purchases.get(i).isAcknowledged()) {
                                    UserCacheInfo user = new UserCache(context).getUserCache();
                                    if (billingClient == null) {
                                        return;
                                    }
                                    // connectionService only starts an asynchronous connection,
                                    // and consumeAsync below is called straight away without
                                    // waiting for it.
                                    if (!mIsServiceConnected) {
                                        connectionService();
                                    }
                                    if (purchases.get(i).getPurchaseState() == Purchase.PurchaseState.PURCHASED &&
                                            !purchases.get(i).isAcknowledged()) {
                                        ConsumeParams consumeParams =
                                                ConsumeParams.newBuilder()
                                                        .setPurchaseToken(purchases.get(i).getPurchaseToken())
                                                        .build();
                                        // Copy of the loop index, because the anonymous listener
                                        // may only capture effectively final locals.
                                        int finalI = i;
                                        billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
                                            @Override
                                            public void onConsumeResponse(BillingResult consumeResult, String outToken) {
                                                if (consumeResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {//消费成功
                                                    ToastUtils.showToast(getString(R.string.pay_success));
                                                    // Validation happens only after a successful
                                                    // consume, using the purchase's first sku and the
                                                    // orderNo stored by the latest getOrderId call.
                                                    getGooglePayValidate(purchases.get(finalI).getPurchaseToken(), purchases.get(finalI).getSkus().get(0));
                                                }
                                            }
                                        });
                                    }
                                }
                                Logger.e("@@" + purchases.get(i).getOrderId());
                            }
                        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                            //取消支付
                        } else {
                            // Any code other than OK and USER_CANCELED, or OK with a null purchase
                            // list, is logged with its debug message and reported as a payment
                            // failure.
                            Logger.e(billingResult.getResponseCode() + "##" + billingResult.getDebugMessage());
                            ToastUtils.showToast(getString(R.string.pay_fail));
                        }
                    }
                })
                .enablePendingPurchases()
                .build();
        // A single connection attempt at startup; its successful setup triggers the product query
        // that fills the grid.
        connectionService();
    }

    private void toPay() {
        UserCacheInfo userCache = new UserCache(context).getUserCache();
        if (billingClient == null) {
            throw new IllegalArgumentException("launchBillingFlow(); error . Please call init(); first!");
        }
        if (!mIsServiceConnected) {
            connectionService();
        }
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setObfuscatedAccountId(userCache.getId())
                .setObfuscatedProfileId(userCache.getId())
                .setSkuDetails(skuDetails)
                .build();
        billingClient.launchBillingFlow(MyWalletActivity.this, billingFlowParams);
    }

    /**
     * Throws when called before initGooglePAy builds the client. Every setup that returns OK,
     * including a later reconnect, sets the flag and re-runs the product query.
     */
    public void connectionService() {
        if (billingClient == null) {
            throw new IllegalArgumentException("Please call init(); first!");
        }
        billingClient.startConnection(new BillingClientStateListener() {

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Logger.e(billingResult.getResponseCode() + "@@" + billingResult.getDebugMessage());
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    mIsServiceConnected = true;
                    querySkuDetailsAsync();
                }

            }

            @Override
            public void onBillingServiceDisconnected() {
                mIsServiceConnected = false;
            }
        });

    }

    /**
     * 查询所有可用商品的详细信息 进行展示
     */
    private void querySkuDetailsAsync() {
        if (billingClient == null) {
            throw new IllegalArgumentException("querySkuDetailsAsync(); error . Please call init(); first!");
        }
        if (!mIsServiceConnected) {
            connectionService();
        }
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setType(BillingClient.SkuType.INAPP)
                .setSkusList(Arrays.asList(coins_60, coins_120, coins_300, coins_1200, coins_3000, coins_6000))
                .build();
        billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult,
                                             List<SkuDetails> skuDetailsList) {
                if (skuDetailsList == null || skuDetailsList.size() == 0)
                    return;
                goldList.clear();
                goldList.addAll(skuDetailsList);
                Collections.sort(goldList, new Comparator<SkuDetails>() {
                    @Override
                    public int compare(SkuDetails skuDetailsA, SkuDetails skuDetailsB) {  //对价格进行排序
                        // Prices are compared as doubles parsed from StringUtil.getNumber applied
                        // to the formatted price, so output that is not a number makes parseDouble
                        // throw.
                        double lAgeB = Double.parseDouble(StringUtil.getNumber(skuDetailsA.getPrice()));
                        double rAgeB = Double.parseDouble(StringUtil.getNumber(skuDetailsB.getPrice()));
                        // Returning 1 when A costs more sorts ascending, so a 0.99 pack is listed
                        // before a 4.99 pack.
                        if (lAgeB > rAgeB) {
                            return 1;
                        } else if (lAgeB == rAgeB) {
                            return 0;
                        }
                        return -1;
                    }
                });
                walletGoldBuyAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds one SkuDetails per product id from JSON holding only a productId field, so the grid
     * has items before Play answers. The SkuDetails constructor parses that JSON, and an id whose
     * parse throws is skipped. Items are appended without clearing, which relies on this running
     * once, from onCreate.
     */
    public void initData() {
        List<SkuDetails> mItems = new ArrayList<>();
        List<String> ProductIdList = Arrays.asList(coins_60, coins_120, coins_300, coins_1200, coins_3000, coins_6000);
        for (int i = 0; i < ProductIdList.size(); i++) {
            try {
                Gson gson = new Gson();
                HashMap<String, String> map = new HashMap<>();
                map.put("productId", ProductIdList.get(i));
                String jsonData = gson.toJson(map);
                mItems.add(new SkuDetails(jsonData));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        goldList.addAll(mItems);
        walletGoldBuyAdapter.notifyDataSetChanged();
    }

    /**
     * A code 200 answer with data true means coins were credited: balances are reloaded and the
     * reward dialog shown. Data false shows the recharge_gold_ad_no_time message, other codes
     * toast the server message, and errors are only logged.
     */
    public void exchange(ExchangeGoldRequestData exchangeGoldRequestData) {
        RetrofitSingleton.getInstance().getsApiService().exchangeGold(exchangeGoldRequestData).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                })
                .subscribe(result -> {
                    if (result.getCode() == 200) {
                        if (result.getData()) {
                            getWalletData();
                            GlodAdDialog standardDialog = new GlodAdDialog();
                            // commitAllowingStateLoss keeps the add from throwing if the activity
                            // has already saved its state when the answer arrives.
                            getSupportFragmentManager().beginTransaction().add(standardDialog, "GAD").commitAllowingStateLoss();
                        } else {
                            ToastUtils.showToast(getString(R.string.recharge_gold_ad_no_time));
                        }
                    } else {
                        ToastUtils.showToast(result.getResultMsg());
                    }
                }, throwable -> Logger.e(throwable, "exchange"));
    }


}
