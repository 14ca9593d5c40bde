/*
 * Shows a bottom-anchored, full-window dialog with a two-column grid of Google Play coin products,
 * and offers a rewarded video as a second way to get coins. onStart builds the grid, creates and
 * connects the billing client, fills the grid with placeholder products and preloads the ad.
 * Tapping a product stores it in skuDetails and asks the server for an order number. Only after
 * that does it launch the Play purchase flow. Play reports the result to the client's listener,
 * which consumes the purchase and then sends its token, its sku and the stored orderNo to the
 * server for validation. goldList is shared with the adapter, and mIsServiceConnected tracks the
 * billing connection for every billing call.
 */
package com.velvotec.knoknok.party.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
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
import com.velvotec.knoknok.common.net.RetrofitSingleton;
import com.velvotec.knoknok.common.net.request.ExchangeGoldRequestData;
import com.velvotec.knoknok.common.utils.StringUtil;
import com.velvotec.knoknok.common.utils.ToastUtils;
import com.velvotec.knoknok.im.model.UserCacheInfo;
import com.velvotec.knoknok.im.sp.UserCache;
import com.velvotec.knoknok.mine.ui.GlodAdDialog;
import com.velvotec.knoknok.party.adapter.PartyGoldBuyAdapter;
import com.velvotec.knoknok.widget.itemdecoration.WalletGoldDecoration;
import com.orhanobut.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Fragment-hosted purchase dialog; callers read results only through OnSelectListener.paySuccess,
 * which fires after server validation of a purchase or after a successful ad exchange.
 */
public class GoldRechargeDialog extends DialogFragment {

    private View frView;
    private Window window;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Read from the "state" argument with default 1 (PAY); only the comparison with PAY in
     * initView uses it.
     */
    private int State;

    /**
     * initView tests only for PAY, so BALANCE and any other value both get the second title.
     */
    public static final int PAY = 1;
    public static final int BALANCE = 2;

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    private PartyGoldBuyAdapter partyGoldBuyAdapter;
    /**
     * The adapter holds this same list instance, so it is only ever changed in place (addAll,
     * clear, sort) followed by notifyDataSetChanged.
     */
    private ArrayList<SkuDetails> goldList = new ArrayList<>();
    /**
     * The product chosen by the last grid tap; set before getOrderId and read by toPay when
     * building the billing flow.
     */
    private SkuDetails skuDetails;
    private BillingClient billingClient;
    /**
     * Becomes true only when billing setup returns OK and false again on disconnect; the billing
     * methods reconnect when it is false.
     */
    private boolean mIsServiceConnected = false;
    /**
     * Server order number for the current selection; getGooglePayValidate does nothing while it is
     * empty, so a purchase is validated only after getOrderId has succeeded.
     */
    private String orderNo;
    /**
     * Optional; every call site checks it for null before calling paySuccess.
     */
    private OnSelectListener onSelectListener;
    private ATRewardVideoAd atRewardVideoAd;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.fragment_party_gold_recharge, null);
        // getArguments() must not be null here, so the dialog has to be created with an arguments
        // bundle even when it only relies on the default.
        State = getArguments().getInt("state", 1);
        // Binding fills tvTitle and recycleview, which initView uses in onStart; this has to run
        // before onStart.
        ButterKnife.bind(this, frView);
        return frView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists only once the dialog is created, which is why its styling
        // happens in onStart rather than in onCreateView.
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.BOTTOM;
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.dimAmount = 0.5f;
        window.setAttributes(windowParams);

        // Order matters: initView creates partyGoldBuyAdapter, and initData calls
        // notifyDataSetChanged on it, so running initData first would throw a
        // NullPointerException.
        initView();
        initGooglePAy();
        initData();
        initAd();
    }

    // Placeholder entries shown until the real product details arrive from Google Play
    private void initData() {
        // Each placeholder is a SkuDetails built from JSON that holds only a product id, for
        // example {"productId":"60_coins"}, so it has no price until Play answers.
        List< SkuDetails > list = new ArrayList<>();
        List< String > idList = Arrays.asList("60_coins", "120_coins", "300_coins", "1200_coins", "3000_coins", "6000_coins");
        for(int i = 0; i < idList.size(); i++){
            try {
                Gson gson = new Gson();
                Map< String, Object > productMap = new HashMap<>();
                productMap.put("productId", idList.get(i));
                String productJson = gson.toJson(productMap);
                SkuDetails skuDetails = new SkuDetails(productJson);
                list.add(skuDetails);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Appends to goldList rather than replacing it; replacement happens later in the sku
        // details callback.
        goldList.addAll(list);
        partyGoldBuyAdapter.notifyDataSetChanged();
    }

    private void initView() {
        if(State == PAY){
            tvTitle.setText(getString(R.string.my_wallet_gold_deposits));
        }else{
            tvTitle.setText(getString(R.string.my_wallet_use_knoknok_app_chong));
        }
        // Two columns, so the six products fill three rows.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);

        recycleview.setLayoutManager(layoutManager);
        recycleview.addItemDecoration(new WalletGoldDecoration(getActivity()));
        partyGoldBuyAdapter = new PartyGoldBuyAdapter(getActivity(), goldList);
        partyGoldBuyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes goldList directly, so it refers to whatever the list holds
                // at tap time, placeholder or real product.
                skuDetails = goldList.get(position);
                getOrderId();
            }
        });
        recycleview.setAdapter(partyGoldBuyAdapter);
    }

    @OnClick({R.id.iv_close, R.id.to_see_ad})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.to_see_ad:
                // When no ad is ready, the tap only starts a load; the user has to tap again once
                // loading finishes to see the video.
                if (atRewardVideoAd.isAdReady()) {//判断视频是否准备好了
                    atRewardVideoAd.show(getActivity());
                } else {
                    atRewardVideoAd.load();
                }
                break;
        }
    }

    private void initGooglePAy() {
        // The listener receives the outcome of every flow started by launchBillingFlow on this
        // client.
        billingClient = BillingClient.newBuilder(getActivity())
                .setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List< Purchase > purchases) {
                        // Only an OK code with a non-null list is processed; a cancel is silent
                        // and any other code logs and shows a failure toast.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                            for (int i = 0; i < purchases.size(); i++) {
                                // Because pending purchases are enabled, a purchase still in
                                // PENDING state fails this check and is neither consumed nor
                                // validated.
                                if (purchases.get(i).getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchases.get(i).isAcknowledged()) {
                                    UserCacheInfo userCacheInfo = new UserCache(getActivity()).getUserCache();
                                    if (billingClient == null) {
                                        return;
                                    }
                                    if (!mIsServiceConnected) {
                                        connectionService();
                                    }

                                    if (purchases.get(i).getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchases.get(i).isAcknowledged()) {
                                        // Copied into a final local because the anonymous
                                        // ConsumeResponseListener can only capture effectively
                                        // final variables.
                                        int finalI = i;
                                        ConsumeParams consumeParams =
                                                ConsumeParams.newBuilder()
                                                        .setPurchaseToken(purchases.get(i).getPurchaseToken())
                                                        .build();

                                        // Consuming lets the same coin product be bought again;
                                        // validation with the server is requested only after the
                                        // consume succeeds.
                                        billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
                                            @Override
                                            public void onConsumeResponse(BillingResult billingResult, String outToken) {
                                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                                    // Handle the success of the consume operation.
                                                    ToastUtils.showToast(getString(R.string.pay_success));
                                                    // Only the first sku of the purchase is sent, which
                                                    // matches the single-product flows this dialog
                                                    // launches.
                                                    getGooglePayValidate(purchases.get(finalI).getPurchaseToken(), purchases.get(finalI).getSkus().get(0));
                                                }
                                            }
                                        });
                                    }
                                }
                                // Runs for every purchase in the callback, whatever its state.
                                Logger.e("@@" + purchases.get(i).getOrderId());

                            }
                        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                            // The user cancelled the purchase flow; nothing to report.
                        } else {
                            Logger.e(billingResult.getResponseCode() + "##" + billingResult.getDebugMessage());
                            ToastUtils.showToast(getString(R.string.pay_fail));
                            // Handle any other error codes.
                        }
                    }
                })
                .enablePendingPurchases()
                .build();
        // Connects right away; a successful setup callback then replaces the placeholders with
        // real product details.
        connectionService();

    }

    public void connectionService() {
        if (null == billingClient) {
            throw new IllegalArgumentException("Please call init(); first!");
        }
        // startConnection is asynchronous; mIsServiceConnected changes only inside these
        // callbacks, not when this method returns.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Logger.e(billingResult.getResponseCode() + "@@" + billingResult.getDebugMessage());
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    mIsServiceConnected = true;
                    // Product details are requested only after setup reports OK, so a failed setup
                    // leaves the placeholders on screen.
                    querySkuDetailsAsync();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // After a disconnect, the next call to toPay, querySkuDetailsAsync or the purchase
                // listener calls connectionService again.
                mIsServiceConnected = false;
            }
        });
    }

    private void querySkuDetailsAsync() {
        if (null == billingClient) {
            throw new IllegalArgumentException("querySkuDetailsAsync(); error . Please call init(); first!");
        }
        if (!mIsServiceConnected) {
            connectionService();
        }
        // Asks for the same six in-app ids that initData used as placeholders.
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setType(BillingClient.SkuType.INAPP)
                .setSkusList(Arrays.asList("60_coins", "120_coins", "300_coins", "1200_coins", "3000_coins", "6000_coins"))
                .build();
        billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult,
                                             List< SkuDetails > skuDetailsList) {
                // A null or empty answer keeps the current list; the response code itself is not
                // checked.
                if (skuDetailsList == null || skuDetailsList.size() == 0) {
                    return;
                }
                // Process the result.
                goldList.clear();
                goldList.addAll(skuDetailsList);
                // Sort by ascending price
                Collections.sort(goldList, new Comparator< SkuDetails >() {
                    @Override
                    public int compare(SkuDetails skuDetails1, SkuDetails skuDetails2) {
                        // Each price string goes through StringUtil.getNumber and
                        // Double.parseDouble, so a result that is not numeric throws
                        // NumberFormatException inside the sort.
                        double skuDetailsPrice1 = Double.parseDouble(StringUtil.getNumber(skuDetails1.getPrice()));
                        double skuDetailsPrice2 = Double.parseDouble(StringUtil.getNumber(skuDetails2.getPrice()));
                        // Sorts in ascending order, so a product whose value parses to 0.99 comes
                        // before one that parses to 4.99, and equal values compare as 0.
                        if (skuDetailsPrice1 > skuDetailsPrice2) {
                            return 1;
                        } else if (skuDetailsPrice1 == skuDetailsPrice2) {
                            return 0;
                        } else {
                            return -1;
                        }
                    }
                });
                // The list was already cleared, refilled and sorted in place, so one refresh shows
                // the final order.
                partyGoldBuyAdapter.notifyDataSetChanged();
            }
        });

    }

    private void toPay() {
        UserCacheInfo userCacheInfo = new UserCache(getActivity()).getUserCache();
        if (null == billingClient) {
            throw new IllegalArgumentException("launchBillingFlow(); error . Please call init(); first!");
        }

        if (!mIsServiceConnected) {
            connectionService();
        }
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setObfuscatedAccountId(userCacheInfo.getId())
                .setObfuscatedProfileId(userCacheInfo.getId())
                .setSkuDetails(skuDetails)
                .build();
        // Only opens the Play purchase screen; the outcome arrives later in onPurchasesUpdated,
        // not here.
        billingClient.launchBillingFlow(getActivity(), billingFlowParams);
    }

    private void getOrderId() {
        // Runs the request on the io scheduler and delivers the result on the main thread, because
        // it shows toasts and starts the billing flow.
        RetrofitSingleton.getInstance().getsApiService()
                .getOrderProductId(0,skuDetails.getSku())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer< Throwable >() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                })
                .subscribe(result -> {
                    // A 200 code stores orderNo first, so that validation after the purchase can
                    // read it, and then launches the purchase.
                    if (result.getCode() == 200) {
                        orderNo = result.getData().getOrderNo();
                        toPay();
                    } else {
                        // Shows the server's message when it has one, otherwise a generic
                        // order-failure toast; network errors also get the generic toast.
                        if (TextUtils.isEmpty(result.getResultMsg())) {
                            ToastUtils.showToast(getString(R.string.pay_order_fail));
                        } else {
                            ToastUtils.showToast(result.getResultMsg());
                        }
                    }
                }, throwable -> ToastUtils.showToast(getString(R.string.pay_order_fail)));
    }

    private void getGooglePayValidate(String purchaseToken, String sku) {
        // Without an order number from getOrderId, the consumed purchase is not reported to the
        // server and paySuccess does not fire.
        if(TextUtils.isEmpty(orderNo)){
            return;
        }
        RetrofitSingleton.getInstance().getsApiService()
                .getGooglePayValidate(purchaseToken,sku,0,orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Only code 200 notifies the listener; any other code ends without a message.
                    if (result.getCode() == 200) {
                        if(onSelectListener != null){
                            onSelectListener.paySuccess();
                        }
                    }
                });
    }

    public interface OnSelectListener{
        void paySuccess();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    private void initAd(){
        // The reward video object lives as long as this dialog and is reused for every show and
        // reload.
        atRewardVideoAd  = new ATRewardVideoAd(getActivity(), "YOUR_PLACEMENT_ID");
        atRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() { //视频下载完毕
                Logger.e("onRewardedVideoAdLoaded");
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) { //视频下载失败
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) { //视频播放开始

            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) { //视频播放结束
                // The exchange request is sent when playback ends, not from onReward, which is
                // left empty.
                Logger.e("onRewardedVideoAdPlayEnd");
                ExchangeGoldRequestData exchangeGoldRequestData = new ExchangeGoldRequestData();
                // The request carries exchange type 2 and no other fields set here.
                exchangeGoldRequestData.setExchangeType(2);
                exchange(exchangeGoldRequestData);
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {  //视频播放失败
                // Shows the ad SDK's error description to the user.
                ToastUtils.showToast(adError.getDesc());
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                // Reloads right after a close, so the next tap on to_see_ad can show a video
                // without an extra loading tap.
                atRewardVideoAd.load();
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {

            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {

            }
        });

        // Preloads when the dialog starts, so the first tap can show the video at once.
        atRewardVideoAd.load();
    }

    public void exchange(ExchangeGoldRequestData exchangeGoldRequestData) {
        // Like the other server calls, it runs on io and returns on the main thread because the
        // result opens a dialog and shows toasts.
        RetrofitSingleton.getInstance().getsApiService()
                .exchangeGold(exchangeGoldRequestData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer< Throwable >() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                })
                .subscribe(result -> {
                    Logger.e(new Gson().toJson(result));

                    // Success needs both code 200 and a true data flag; anything else shows the
                    // server's result message.
                    if (result.getCode() == 200 && result.getData()) {
                        // Adds GlodAdDialog through the parent fragment manager with tag "GAD";
                        // commitAllowingStateLoss lets the commit go ahead even after state has
                        // been saved.
                        getParentFragmentManager().beginTransaction().add(new GlodAdDialog(), "GAD").commitAllowingStateLoss();
                        if (onSelectListener != null) {
                            onSelectListener.paySuccess();
                        }
                    } else {
                        ToastUtils.showToast(result.getResultMsg());
                    }
                }, throwable -> Logger.e(throwable, "exchange"));

    }


}
