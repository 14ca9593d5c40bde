/*
 * Shows a bottom-anchored purchase sheet with three boost packages, lets the user pick one, and
 * pays for it in two network steps. Tapping a package row only updates the selection and
 * productId. Tapping the open button asks the app server for an order number through Retrofit and
 * RxJava, then posts a signed JSON request to a payment gateway with OkHttp and shows a page, a
 * toast or an error from the reply. A PayResultData event arriving over EventBus, not the gateway
 * reply, notifies the listener and dismisses the dialog; registration happens in onCreateView and
 * is undone in onDestroy.
 */
package com.velvotec.knoknok.party.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.common.Constants;
import com.velvotec.knoknok.common.eventdata.PayResultData;
import com.velvotec.knoknok.common.net.RetrofitSingleton;
import com.velvotec.knoknok.common.utils.ScreenUtil;
import com.velvotec.knoknok.common.utils.SignMD5Utils;
import com.velvotec.knoknok.common.utils.ToastUtils;
import com.velvotec.knoknok.im.IMManager;
import com.velvotec.knoknok.im.net.RetrofitUtil;
import com.velvotec.knoknok.main.ui.HtmlActivity;
import com.velvotec.knoknok.mine.data.BannerData;
import com.velvotec.knoknok.mine.data.PayPlayerMaxData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.URLEncoder;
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

public class PartyExposurePayPlayerMaxDialog extends DialogFragment {
    private OnVipSelectListener onVipSelectListener;
    private View frView;
    private Window window;
    /**
     * Product ids sent to the server as the package choice. getOrderId also compares productId
     * against them to pick the amount and title number, so each value here pairs with one branch
     * there.
     */
    private static final String oneMonth = "5_boost";
    private static final String threeMonth = "10_boost";
    private static final String twelveMonth = "30_boost";
    private int vipType = 1;
    /**
     * Always one of the three constants: initView sets the default and onClick replaces it, so
     * getOrderId never sees null.
     */
    private String productId;//产品id

    @BindView(R.id.ll_one_month)
    LinearLayout llOneMonth;
    @BindView(R.id.ll_three_month)
    LinearLayout llThreeMonth;
    @BindView(R.id.ll_twelve_month)
    LinearLayout llTwelveMonth;
    @BindView(R.id.tv_price_1)
    TextView tvPrice1;
    @BindView(R.id.tv_price_1_unit)
    TextView tvPrice1Unit;
    @BindView(R.id.tv_price_3)
    TextView tvPrice3;
    @BindView(R.id.tv_price_3_unit)
    TextView tvPrice3Unit;
    @BindView(R.id.tv_price_12)
    TextView tvPrice12;
    @BindView(R.id.tv_discounts_1)
    TextView tvDiscounts1;
    @BindView(R.id.tv_discounts_3)
    TextView tvDiscounts3;
    @BindView(R.id.tv_discounts_12)
    TextView tvDiscounts12;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.progress_bar1)
    ProgressBar progressBar1;
    @BindView(R.id.tv_price_12_unit)
    TextView tvPrice12Unit;
    @BindView(R.id.rl_iv)
    RelativeLayout rlIv;
    private List<BannerData> mBannerVOListBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout is inflated without a parent; the window settings in onStart decide the
        // dialog's width.
        frView = inflater.inflate(R.layout.fragment_dialog_exposure_pay_playermax, null);
        // Binding must come before initView, which reads llOneMonth and rlIv.
        ButterKnife.bind(this, frView);
        // Registered here and unregistered in onDestroy; onEditInfo receives events only between
        // the two.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        initView();
        return frView;
    }

    private void initView() {
        // The default choice matches the row marked selected, so the first package is ordered if
        // the user taps no row.
        productId = oneMonth;
        llOneMonth.setSelected(true);
        // The cast assumes rlIv sits inside a LinearLayout; any other parent type would throw
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlIv.getLayoutParams();
        layoutParams.width = ScreenUtil.getWindowWidth(getActivity());
        // Keeps a 375:240 width-to-height ratio using integer division; for example, a 1080 px
        // window gives 1080*240/375 = 691 px, with the fraction dropped.
        layoutParams.height = (layoutParams.width * 240) / 375;
        rlIv.setLayoutParams(layoutParams);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so it is styled here; the transparent background
        // lets the layout's own shape show.
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;// 设置dialog 在底部
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes((WindowManager.LayoutParams) params);

    }

    @OnClick({R.id.ll_one_month, R.id.ll_three_month, R.id.ll_twelve_month, R.id.tv_open_vip, R.id.tv_member_service})
    public void onClick(View v) {
        // The three row cases keep exactly one row selected and store its product id, which the
        // open button reads later.
        switch (v.getId()) {
            case R.id.tv_member_service:
                // Opens a fixed web page in the app's HtmlActivity.
                startActivity(new Intent(getActivity(), HtmlActivity.class).putExtra("url", "https://m.app.example/privacy.html"));
                break;
            case R.id.ll_one_month:
                llThreeMonth.setSelected(false);
                llOneMonth.setSelected(true);
                llTwelveMonth.setSelected(false);
                productId = oneMonth;
                break;
            case R.id.ll_three_month:
                llThreeMonth.setSelected(true);
                llOneMonth.setSelected(false);
                llTwelveMonth.setSelected(false);
                productId = threeMonth;
                break;
            case R.id.ll_twelve_month:
                llThreeMonth.setSelected(false);
                llOneMonth.setSelected(false);
                llTwelveMonth.setSelected(true);
                productId = twelveMonth;
                break;
            case R.id.tv_open_vip:
                getOrderId();
                break;
        }
    }

    /**
     * 支付回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditInfo(PayResultData payResultData) {
        // Only successful events with payType 2 are acted on; all others are ignored.
        switch (payResultData.getPayType()) {
            case 2:
                if (payResultData.isSuccess()) {
                    // Dismissal sits inside the listener check, so without a listener a successful
                    // payment leaves the dialog open.
                    if (onVipSelectListener != null) {
                        onVipSelectListener.onSelect();
                        dismiss();
                    }
                }
                break;
        }
    }

    /**
     * 下单
     */
    private void getOrderId() {
        // The spinner hides on the success path, and doOnError hides it on a request error before
        // the subscriber's error toast.
        progressBar1.setVisibility(View.VISIBLE);
        RetrofitSingleton.getInstance()
                .getsApiService()
                .getOrderProductId(3, productId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> progressBar1.setVisibility(View.GONE))
                .subscribe(result -> {
                    progressBar1.setVisibility(View.GONE);
                    // Only code 200 goes on to payment; any other code shows the server's message
                    // or a default text.
                    if (result.getCode() == 200) {
                        // Request fields for the gateway; the order number from the server ties
                        // the payment to the app's order.
                        HashMap<String, Object> pams = new HashMap<>();
                        pams.put("merchantId", "YOUR_MERCHANT_ID");
                        pams.put("bizType", Constants.PLAYER_MAX_BIZ_TYPE);
                        pams.put("version", "2.3");
                        pams.put("orderId", result.getData().getOrderNo());
                        pams.put("userId", IMManager.getInstance().getCurrentId());
                        pams.put("showResult", 0);
                        pams.put("currency", "USD");
                        // Each product id maps to its own amount and to the number 5, 10 or 30
                        // used in the title strings. For example, "10_boost" gives totalAmount
                        // "3.49" and a subject formatted with "10". An unmatched id would leave
                        // these keys out.
                        if (productId.equals(oneMonth)) {
                            pams.put("totalAmount", "1.99");
                            // The title is URL-encoded because it becomes a query parameter of the
                            // callback address.
                            pams.put("frontCallBackUrl", "https://m.app.example/pay.html?title=" + URLEncoder.encode(String.format(getString(R.string.pay_exposure_title_tip), "5"), "UTF-8"));
                            pams.put("subject", String.format(getString(R.string.pay_exposure_title), "5"));
                        } else if (productId.equals(threeMonth)) {
                            pams.put("totalAmount", "3.49");
                            pams.put("frontCallBackUrl", "https://m.app.example/pay.html?title=" + URLEncoder.encode(String.format(getString(R.string.pay_exposure_title_tip), "10"), "UTF-8"));
                            pams.put("subject", String.format(getString(R.string.pay_exposure_title), "10"));
                        } else if (productId.equals(twelveMonth)) {
                            pams.put("totalAmount", "7.49");
                            pams.put("frontCallBackUrl", "https://m.app.example/pay.html?title=" + URLEncoder.encode(String.format(getString(R.string.pay_exposure_title_tip), "30"), "UTF-8"));
                            pams.put("subject", String.format(getString(R.string.pay_exposure_title), "30"));
                        }
                        // The signature covers the map as filled so far, so it must stay the last
                        // entry added; any field added after it would not be signed.
                        pams.put("sign", SignMD5Utils.signForMD5(pams, "YOUR_SIGN_KEY"));
                        RequestBody requestBody = RetrofitUtil
                                .createJsonRequest(pams);
                        // A new client is built for each request. The call is enqueued, so the
                        // callbacks below run on an OkHttp background thread, not the main thread.
                        OkHttpClient client = new OkHttpClient();
                        final Request request = new Request.Builder()
                                .url("https://pay-gate.payermax.com/aggregate-pay-gate/api/gateway")
                                .header("Content-Type", "application/json")
                                .post(requestBody)
                                .build();
                        final Call call = client.newCall(request);
                        call.enqueue(new Callback() {

                            @Override
                            public void onFailure(Call call, IOException e) {
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // The body is read before switching threads because string() does
                                // I/O and can be consumed only once.
                                final String responseString = response.body().string();
                                Activity activity = getActivity();
                                // the dialog may already be detached when the response arrives
                                if (activity == null) {
                                    return;
                                }
                                // Views, toasts and startActivity are touched only on the UI
                                // thread.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        PayPlayerMaxData payPlayerMaxData = new Gson().fromJson(responseString, PayPlayerMaxData.class);
                                        // Only bizCode "0000" leads to the status check; any other
                                        // code shows the gateway's message.
                                        if (payPlayerMaxData.getBizCode().equals("0000")) {
                                            // The status decides the outcome: 0 opens the returned
                                            // URL in HtmlActivity, 1 shows success and any other
                                            // value shows failure. None of these notifies the
                                            // listener.
                                            if (payPlayerMaxData.getData().getStatus() == 0) {
                                                startActivity(new Intent(getActivity(), HtmlActivity.class).putExtra("url", payPlayerMaxData.getData().getRequestUrl()));
                                            } else if (payPlayerMaxData.getData().getStatus() == 1) {
                                                ToastUtils.showToast(getString(R.string.pay_success));
                                            } else {
                                                ToastUtils.showToast(getString(R.string.pay_fail));
                                            }
                                        } else {
                                            ToastUtils.showToast(payPlayerMaxData.getMessage());
                                        }
                                    }
                                });

                            }
                        });

                    } else {
                        // Falls back to a generic failure text when the server gives no message.
                        if (TextUtils.isEmpty(result.getResultMsg())) {
                            ToastUtils.showToast(getString(R.string.pay_order_fail));
                        } else {
                            ToastUtils.showToast(result.getResultMsg());
                        }
                    }
                }, throwable -> ToastUtils.showToast(getString(R.string.pay_order_fail)));
    }

    /**
     * Must be set before a payment completes, since onEditInfo checks it when the event arrives.
     */
    public void setOnVipSelectListener(OnVipSelectListener onVipSelectListener) {
        this.onVipSelectListener = onVipSelectListener;
    }

    /**
     * Fired when a successful payment event arrives, just before the dialog dismisses.
     */
    public interface OnVipSelectListener {
        void onSelect();
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreateView so the bus stops holding this fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
