/*
 * Shows a full-screen bottom dialog listing six fixed coin packages, and pays for a tapped package
 * in two network steps: the app server creates an order, then a signed JSON request goes to an
 * external payment gateway. The gateway's reply either opens a web page or shows a result toast.
 * The dialog also preloads a rewarded video ad; when an ad finishes playing, it asks the server
 * for a coin exchange, opens a follow-up dialog and notifies the listener. It is registered on
 * EventBus from onCreateView to onDestroy and closes itself on a successful pay-result event of
 * type 1.
 */
package com.velvotec.knoknok.party.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.common.Constants;
import com.velvotec.knoknok.common.eventdata.PayResultData;
import com.velvotec.knoknok.common.net.RetrofitSingleton;
import com.velvotec.knoknok.common.net.request.ExchangeGoldRequestData;
import com.velvotec.knoknok.common.utils.SignMD5Utils;
import com.velvotec.knoknok.common.utils.ToastUtils;
import com.velvotec.knoknok.im.IMManager;
import com.velvotec.knoknok.im.net.RetrofitUtil;
import com.velvotec.knoknok.main.ui.HtmlActivity;
import com.velvotec.knoknok.mine.data.PayPlayerMaxData;
import com.velvotec.knoknok.mine.data.WalletGoldBuyData;
import com.velvotec.knoknok.mine.ui.GlodAdDialog;
import com.velvotec.knoknok.party.adapter.PartyGoldBuyChinaAdapter;
import com.velvotec.knoknok.widget.itemdecoration.WalletGoldDecoration;
import com.orhanobut.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoldRechargePlayerMaxDialog extends DialogFragment {

    /**
     * Values for the "state" argument; initView compares State only against PAY, so any other
     * value gets the second title.
     */
    public final static int PAY = 1;
    /**
     * Also passed to the adapter as its mode, whatever the state argument is.
     */
    public final static int BALANCE = 2;

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private View frView;
    private Window window;
    private PartyGoldBuyChinaAdapter partyGoldBuyAdapter;
    private ArrayList<WalletGoldBuyData> goldList = new ArrayList<>();
    /**
     * Read from the "state" argument, defaulting to 1 (PAY); it only chooses the title text.
     */
    private int State;
    /**
     * Created in initAd and shared by the click handler and the ad listener, so initAd must run
     * before any tap on the ad button.
     */
    private ATRewardVideoAd atRewardVideoAd;

    /**
     * Optional; exchange checks it for null before calling it.
     */
    private OnSelectListener onSelectListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requested here because a window feature must be set before the dialog's content view is
        // set, which happens after this method returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.fragment_party_gold_recharge, null);
        // getArguments() must not be null here, so the dialog has to be created with an arguments
        // Bundle.
        State = getArguments().getInt("state",1);
        ButterKnife.bind(this, frView);
        EventBus.getDefault().register(this);
        // initView must run before initData, because initData notifies the adapter that initView
        // creates.
        initView();
        initData();
        initAd();
        return frView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is sized here rather than in onCreateView, so that the layout params are
        // applied once the dialog is shown.
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0.5f;
        window.setAttributes(params);
    }

    public void initData() {

        // Each amount is used both as the coin count and to build the product id, e.g. 60 becomes
        // "60_coins" at price 0.99.
        List<Integer> amounts = Arrays.asList(60, 120, 300, 1200, 3000, 6000);

        goldList.add(new WalletGoldBuyData(amounts.get(0), 0.99, amounts.get(0) + "_coins"));
        goldList.add(new WalletGoldBuyData(amounts.get(1), 1.99, amounts.get(1) + "_coins"));
        goldList.add(new WalletGoldBuyData(amounts.get(2), 4.99, amounts.get(2) + "_coins"));
        goldList.add(new WalletGoldBuyData(amounts.get(3), 19.99, amounts.get(3) + "_coins"));
        goldList.add(new WalletGoldBuyData(amounts.get(4), 49.99, amounts.get(4) + "_coins"));
        goldList.add(new WalletGoldBuyData(amounts.get(5), 99.99, amounts.get(5) + "_coins"));

        // The adapter was given this same goldList, so notifying it is enough to show the new
        // rows.
        partyGoldBuyAdapter.notifyDataSetChanged();
    }

    private void initView() {
        if(State == PAY){
            tvTitle.setText(getString(R.string.my_wallet_gold_deposits));
        }else{
            tvTitle.setText(getString(R.string.my_wallet_use_knoknok_app_chong));
        }
        // Two columns, so the six packages fill three rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),2);
        recycleview.setLayoutManager(gridLayoutManager);
        recycleview.addItemDecoration(new WalletGoldDecoration(getActivity()));

        recycleview.setLayoutManager(gridLayoutManager);

        partyGoldBuyAdapter = new PartyGoldBuyChinaAdapter(getActivity(), goldList,BALANCE);
        partyGoldBuyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes goldList directly, since the adapter displays that same
                // list.
                getOrderId(goldList.get(position));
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
                // When no ad is ready, a tap only starts loading; the user has to tap again once
                // loading finishes.
                if (atRewardVideoAd.isAdReady()) { // 判断广告是否ready
                    atRewardVideoAd.show(getActivity());
                } else {
                    atRewardVideoAd.load();
                }
        }
    }

    /**
     * First asks the app server for an order number for the package (passing 3 and the package
     * id), then posts the payment request to the gateway.
     */
    private void getOrderId(WalletGoldBuyData data) {
        RetrofitSingleton.getInstance()
                .getsApiService()
                .getOrderProductId(3, data.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {

                })
                .subscribe(orderId -> {
                    if (orderId.getCode() == 200) {
                        // A raw HashMap lets values of mixed types go into one map: showResult is
                        // an int and totalAmount is the package price.
                        HashMap map = new HashMap<String, String>();
                        map.put("merchantId", "YOUR_MERCHANT_ID");
                        map.put("bizType", Constants.PLAYER_MAX_BIZ_TYPE);
                        map.put("version", "2.3");
                        map.put("orderId", orderId.getData().getOrderNo());
                        map.put("userId", IMManager.getInstance().getCurrentId());
                        map.put("showResult", 0);
                        map.put("currency", "USD");
                        map.put("totalAmount", data.getPrice());
                        map.put("frontCallBackUrl", "https://m.app-host.example/pay.html?title=" + URLEncoder.encode(String.format(getString(R.string.pay_gold_title_tip), data.getIcon()), "UTF-8"));
                        map.put("subject", String.format(getString(R.string.pay_gold_title), data.getIcon()));
                        // The signature is computed over every field put so far, and "sign" is
                        // added only afterwards, so it is not part of its own input.
                        String sign = SignMD5Utils.signForMD5(map, "YOUR_SIGN_KEY");
                        map.put("sign", sign);

                        RequestBody requestBody = RetrofitUtil.createJsonRequest(map);
                        OkHttpClient client = new OkHttpClient();
                        final Request request = new Request.Builder()
                                .url("https://pay-gate.payermax.com/aggregate-pay-gate/api/gateway")//请求接口。如果需要传参拼接到接口后面。
                                .header("Content-Type", "application/json")
                                .post(requestBody)
                                .build();//创建Request 对象。
                        Call call = client.newCall(request);
                        // enqueue runs the call asynchronously, and its callbacks run on an OkHttp
                        // background thread, not the main thread.
                        call.enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {

                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // The body is read here on the background thread, because a
                                // response body can be consumed only once.
                                String responseStr = response.body().string();
                                // Parsing and UI work are moved to the main thread, since toasts
                                // and startActivity need it.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        PayPlayerMaxData payPlayerMaxData = new Gson().fromJson(responseStr, PayPlayerMaxData.class);
                                        // bizCode "0000" marks an accepted request. Status 0 opens
                                        // the returned URL in HtmlActivity under the "url" extra,
                                        // status 1 shows success, and any other status shows
                                        // failure.
                                        if (payPlayerMaxData.getBizCode().equals("0000")) {
                                            if (payPlayerMaxData.getData().getStatus() == 0) {
                                                startActivity(new Intent(getActivity(), HtmlActivity.class)
                                                        .putExtra("url", payPlayerMaxData.getData().getRequestUrl()));
                                            } else if (payPlayerMaxData.getData().getStatus() == 1) {
                                                ToastUtils.showToast(getString(R.string.pay_success));
                                            } else {
                                                ToastUtils.showToast(getString(R.string.pay_fail));
                                            }
                                        } else {
                                            // When the gateway rejects the request, its own
                                            // message is shown.
                                            ToastUtils.showToast(payPlayerMaxData.getMessage());
                                        }
                                    }
                                });
                            }
                        });
                    } else {
                        // Falls back to a generic order-failure text when the server sends an
                        // empty message.
                        if (TextUtils.isEmpty(orderId.getResultMsg())) {
                            ToastUtils.showToast(getString(R.string.pay_order_fail));
                        } else {
                            ToastUtils.showToast(orderId.getResultMsg());
                        }
                    }
                }, throwable -> ToastUtils.showToast(getString(R.string.pay_order_fail)));
    }

    /**
     * Delivered on the main thread. Only a successful event with payType 1 closes the dialog;
     * other events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditInfo(PayResultData payResultData) {
        if(payResultData.getPayType() == 1){
            if(payResultData.isSuccess()){
                dismiss();
            }
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }


    /**
     * paySuccess is only called from exchange, after an ad-reward exchange succeeds, not after a
     * gateway payment.
     */
    public interface OnSelectListener {
        void paySuccess();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView, so events stop reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    private void initAd() {
        // Bound to the host activity, so getActivity() must be non-null when initAd runs.
        atRewardVideoAd = new ATRewardVideoAd(getActivity(), "YOUR_AD_PLACEMENT_ID");
        atRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Logger.e("onRewardedVideoAdLoaded");
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
                Logger.e("onRewardedVideoAdPlayEnd");
                ExchangeGoldRequestData exchangeGoldRequestData = new ExchangeGoldRequestData();
                // Exchange type 2 is the only type this dialog sends.
                exchangeGoldRequestData.setExchangeType(2);
                exchange(exchangeGoldRequestData);
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                ToastUtils.showToast(adError.getDesc());
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                // Reloads after each close, so the next tap can usually show an ad at once.
                atRewardVideoAd.load();
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {

            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {

            }
        });

        // Starts the first load as soon as the dialog is created.
        atRewardVideoAd.load();
    }

    /**
     * Asks the server to grant coins after an ad. Success needs both code 200 and a true data
     * flag; anything else shows the server's message.
     */
    public void exchange(ExchangeGoldRequestData exchangeGoldRequestData){
        RetrofitSingleton.getInstance()
                .getsApiService()
                .exchangeGold(exchangeGoldRequestData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {

                })
                .subscribe(result -> {
                    Logger.e(new Gson().toJson(result));
                    if(result.getCode() == 200 && result.getData()){
                        GlodAdDialog glodAdDialog = new GlodAdDialog();
                        // commitAllowingStateLoss avoids an exception if the response arrives
                        // after the fragment's state has been saved, at the cost of losing this
                        // dialog on state restore.
                        getParentFragmentManager().beginTransaction().add(glodAdDialog, "GAD").commitAllowingStateLoss();
                        if(onSelectListener != null){
                            onSelectListener.paySuccess();
                        }
                    }else{
                        ToastUtils.showToast(result.getResultMsg());
                    }
                }, throwable -> Logger.e(throwable, "exchange"));
    }

}
