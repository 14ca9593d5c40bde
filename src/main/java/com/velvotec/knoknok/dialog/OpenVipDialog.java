/*
 * Shows a bottom-anchored dialog with a four-page feature banner and three VIP plans, loads their
 * prices from Google Play Billing, and runs a purchase through the app's server. onCreateView
 * binds the layout and builds the banner, and onStart sizes the window and connects the billing
 * client. Once setup succeeds, the client queries the three products and fills in the price rows.
 * Tapping a plan row picks which SkuDetails to pay for. The open button first asks the server for
 * an order number and then launches the billing flow. The purchase listener consumes each
 * purchased, unacknowledged purchase and sends it to the server for validation; after validation
 * the cached user is marked VIP, an event is posted, and the caller's listener runs before the
 * dialog dismisses.
 */
package com.velvotec.knoknok.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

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
import com.bumptech.glide.Glide;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.common.eventdata.EventBusData;
import com.velvotec.knoknok.common.net.RetrofitSingleton;
import com.velvotec.knoknok.common.utils.StringUtil;
import com.velvotec.knoknok.common.utils.ToastUtils;
import com.velvotec.knoknok.im.model.UserCacheInfo;
import com.velvotec.knoknok.im.sp.UserCache;
import com.velvotec.knoknok.main.ui.HtmlActivity;
import com.velvotec.knoknok.mine.data.BannerData;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 开通vip dialog
 */
public class OpenVipDialog extends DialogFragment {

    /**
     * These product ids are queried from billing and compared with the returned SkuDetails and
     * purchased SKUs. Each one also selects a vipType and the number of months added to the VIP
     * end time.
     */
    private static final String oneMonth = "vip_1_month";
    private static final String threeMonth = "vip_3_months";
    private static final String twelveMonth = "vip_12_month";
    private View frView;
    @BindView(R.id.home_bga_banner)
    BGABanner homeBgaBanner;
    @BindView(R.id.ll_one_month)
    LinearLayout llOneMonth;
    @BindView(R.id.ll_three_month)
    LinearLayout llThreeMonth;
    @BindView(R.id.ll_twelve_month)
    LinearLayout llTwelveMonth;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_price_1)
    TextView tvPrice1;
    @BindView(R.id.tv_price_1_unit)
    TextView tvPrice1Unit;
    @BindView(R.id.tv_price_3)
    TextView tvPrice3;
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
    /**
     * Visible until product details arrive, then hidden when the price row is shown.
     */
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Visible only while the order-number request runs.
     */
    @BindView(R.id.progress_bar1)
    ProgressBar progressBar1;
    private List<BannerData> mBannerVOListBean;
    /**
     * Read from the "type" argument in onCreateView and used only to choose the analytics event
     * name when paying.
     */
    private int type;//1=语音匹配 2=消息打招呼次数没有了 3=me个人中心升级  4=谁看过我
    private Window window;
    @BindView(R.id.tv_price_3_unit)
    TextView tvPrice3Unit;
    @BindView(R.id.tv_price_12_unit)
    TextView tvPrice12Unit;
    private BillingClient billingClient;
    /**
     * Set true by a successful setup callback and false on disconnect. The purchase, query and pay
     * paths call connectionService when it is false.
     */
    private boolean mIsServiceConnected = false;
    private SkuDetails mOneSkuDetails;
    private SkuDetails mThreeSkuDetails;
    private SkuDetails mTwelveSkuDetails;
    /**
     * The plan that the next payment uses. It starts null, becomes the one-month details when
     * prices load, and is replaced by row taps. Tapping a row whose details have not loaded sets
     * it back to null, which the open button checks.
     */
    private SkuDetails mPaySkuDetails;
    /**
     * Set from the chosen SKU when paying and passed to the listener after validation. A SKU
     * outside the three product ids keeps the previous value.
     */
    private int vipType = 1;//vip时限 1=1个月 2=3个月 3=12个月
    /**
     * Filled by getOrderId before the billing flow starts. Validation is skipped while it is
     * empty.
     */
    private String orderNo;
    private OnVipSelectListener onVipSelectListener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature must be requested before the dialog's content is set, which happens
        // after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.fragment_dialog_open_vip, null);
        ButterKnife.bind(this, frView);
        // Arguments must be present, or this line throws. A missing "type" key reads as 0, which
        // matches no analytics branch in onClick.
        type = getArguments().getInt("type");

        initView();
        initBanner();
        getData();

        return frView;
    }

    private void initView() {
        // Matches the default plan, since querySkuDetailsAsync makes the one-month details the
        // initial payment choice.
        llOneMonth.setSelected(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog window is ready by then. The transparent background
        // removes the default dialog frame, and full screen width with bottom gravity pins the
        // layout to the bottom edge.
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.gravity = Gravity.BOTTOM;
        mLayoutParams.width = getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(mLayoutParams);

        // Runs on every onStart, so each return to the dialog builds a new billing client and
        // starts a fresh connection.
        initGooglePAy();
    }

    /**
     * 初始化谷歌支付
     */
    private void initGooglePAy() {

        // Receives the result of launchBillingFlow. On OK with a list, it walks the purchases and
        // consumes each one that is purchased and not yet acknowledged. Only after a consume
        // succeeds are the token and first SKU sent for server validation.
        billingClient = BillingClient.newBuilder(getActivity()).setListener(new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {

                    for (int i = 0; i < purchases.size(); i++) {
                        if (purchases.get(i).getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchases.get(i).isAcknowledged()) {

                            UserCacheInfo cacheInfo = new UserCache(getActivity()).getUserCache();

                            // This return leaves the whole listener, so any later purchases in the
                            // list are skipped when there is no client.
                            if (billingClient == null) {
                                return;
                            }

                            //连接失败，重新去连接
                            if (!mIsServiceConnected) {
                                connectionService();
                            }
                            if (purchases.get(i).getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchases.get(i).isAcknowledged()) {


                                ConsumeParams consumeParams =
                                        ConsumeParams.newBuilder()
                                                .setPurchaseToken(purchases.get(i).getPurchaseToken())
                                                .build();

                                // A copy of the loop index for the async callback, because an
                                // inner class can capture only effectively final locals. The
                                // callback reads the purchase from the list again by this index.
                                int finalI = i;
                                billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
                                    @Override
                                    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {

                                        // Consuming lets the same in-app product be bought again.
                                        // A failed consume shows nothing and skips validation.
                                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                            //消耗完毕，可以重新发起购买。

                                            ToastUtils.showToast(getString(R.string.pay_success));
                                            //支付成功 请求后台验证订单
                                            getGooglePayValidate(purchases.get(finalI).getPurchaseToken(), purchases.get(finalI).getSkus().get(0));
                                        }
                                    }
                                });
                            }
                        }

                        // Logs the order id of every purchase in the list, whether or not it was
                        // consumed.
                        Logger.e(purchases.get(i).getOrderId());
                    }

                } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                    //用户取消支付
                } else {
                    // Reached for any other response code, and also for OK with a null list. The
                    // debug message is logged and a payment failure is shown.
                    Logger.e(billingResult.getResponseCode() + "##" + billingResult.getDebugMessage());
                    ToastUtils.showToast(getString(R.string.pay_fail));
                }

            }
        }).enablePendingPurchases().build();

        connectionService();
    }

    /**
     * Starts an asynchronous connection and returns at once. A successful setup marks the client
     * connected and triggers the product query; a failed setup leaves the flag unchanged. Throws
     * if initGooglePAy has not yet built the client.
     */
    public void connectionService() {
        if (billingClient == null) {
            throw new IllegalArgumentException("Please call init(); first!");
        }

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(final BillingResult billingResult) {
                Logger.e(billingResult.getResponseCode() + "@@" + billingResult.getDebugMessage());
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    mIsServiceConnected = true;

                    querySkuDetailsAsync();
                }
            }

            // Clears only the flag. Reconnecting is left to the next call that checks it.
            @Override
            public void onBillingServiceDisconnected() {
                //此处处理断开连接
                mIsServiceConnected = false;
            }
        });

    }

    /**
     * Four local images are shown in order. The page listener maps page indexes 0 to 3 to matching
     * tip texts, so a page without a branch leaves tvTips showing its previous text.
     */
    private void initBanner() {
        mBannerVOListBean = new ArrayList<>();
        mBannerVOListBean.add(new BannerData(R.mipmap.guide_vip_1));
        mBannerVOListBean.add(new BannerData(R.mipmap.guide_vip_2));
        mBannerVOListBean.add(new BannerData(R.mipmap.guide_vip_3));
        mBannerVOListBean.add(new BannerData(R.mipmap.guide_vip_4));

        homeBgaBanner.setAdapter(new BGABanner.Adapter<ImageView, BannerData>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, BannerData model, int position) {
                itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                // The value is parsed back to an Integer and loaded as a resource id, so it must
                // be a decimal number; any other text makes Integer.valueOf throw
                // NumberFormatException.
                String resId = model.getPicUrl();
                Glide.with(getActivity())
                        .load(Integer.valueOf(resId))
                        .into(itemView);
            }
        });

        homeBgaBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    tvTips.setText(getString(R.string.vip_tips_check_view));
                } else if (position == 1) {
                    tvTips.setText(getString(R.string.unlimited_greetings));
                } else if (position == 2) {
                    tvTips.setText(getString(R.string.vip_tips_avatar));
                } else if (position == 3) {
                    tvTips.setText(getString(R.string.vip_tips_match_time));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        homeBgaBanner.setData(mBannerVOListBean, null);
    }


    /**
     * The three plan rows keep exactly one row selected and point mPaySkuDetails at that plan's
     * details. The open button maps the chosen SKU to vipType, starts the order request and logs
     * an analytics event for the entry type. The service button opens a web page in HtmlActivity.
     */
    @OnClick({R.id.ll_one_month, R.id.ll_three_month, R.id.ll_twelve_month, R.id.tv_open_vip, R.id.tv_member_service})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_one_month:
                llThreeMonth.setSelected(false);
                llOneMonth.setSelected(true);
                llTwelveMonth.setSelected(false);
                mPaySkuDetails = mOneSkuDetails;
                break;

            case R.id.ll_three_month:
                llThreeMonth.setSelected(true);
                llOneMonth.setSelected(false);
                llTwelveMonth.setSelected(false);
                mPaySkuDetails = mThreeSkuDetails;
                break;
            case R.id.ll_twelve_month:
                llThreeMonth.setSelected(false);
                llOneMonth.setSelected(false);
                llTwelveMonth.setSelected(true);
                mPaySkuDetails = mTwelveSkuDetails;
                break;
            case R.id.tv_open_vip:

                // Stops payment when prices have not arrived, or when the selected plan's details
                // were not returned.
                if (mPaySkuDetails == null || TextUtils.isEmpty(mPaySkuDetails.getSku())) {
                    ToastUtils.showToast(getString(R.string.get_vip_goods));
                    return;
                }
                if (mPaySkuDetails.getSku().equals(oneMonth)) {
                    vipType = 1;
                    //单月
                } else if (mPaySkuDetails.getSku().equals(threeMonth)) {
                    //3个月
                    vipType = 2;
                } else if (mPaySkuDetails.getSku().equals(twelveMonth)) {
                    //12个月
                    vipType = 3;
                }
                // Payment continues asynchronously, because getOrderId calls toPay only after the
                // server returns code 200. The analytics event below is sent right away, whatever
                // the order result.
                getOrderId();

                if (type == 1) {
                    MobclickAgent.onEvent(getActivity(), "homepage_voicematch_openvip_pay");
                } else if (type == 2) {
                    MobclickAgent.onEvent(getActivity(), "homepage_sayhello_notimes_openvip_pay");
                } else if (type == 3) {
                    MobclickAgent.onEvent(getActivity(), "myprofile_openvip_googlepay");
                } else if (type == 4) {
                    MobclickAgent.onEvent(getActivity(), "myprofile_whoview_openvip_pay");
                }
                break;

            case R.id.tv_member_service:
                startActivity(new Intent(getActivity(), HtmlActivity.class).putExtra("url", "https://m.chatapp.example/privacy.html"));
                break;
        }
    }

    /**
     * 查询所有商品
     */
    private void querySkuDetailsAsync() {
        if (billingClient == null) {
            throw new IllegalArgumentException("querySkuDetailsAsync(); error . Please call init(); first!");
        }

        //连接失败，重新去连接
        if (!mIsServiceConnected) {
            connectionService();
        }

        // Asks for the three product ids as one-time in-app products. The callback runs after the
        // connection made in connectionService succeeds.
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setType(BillingClient.SkuType.INAPP)
                .setSkusList(Arrays.asList(oneMonth, threeMonth, twelveMonth))
                .build();

        billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                // Only an empty or null list stops the update, and in that case the loading
                // spinner stays visible.
                if (skuDetailsList == null || skuDetailsList.size() == 0) {
                    return;
                }

                progressBar.setVisibility(View.GONE);
                llPrice.setVisibility(View.VISIBLE);

                for (int i = 0; i < skuDetailsList.size(); i++) {
                    Logger.e(skuDetailsList.get(i).getSku() + "@@" + skuDetailsList.get(i).getPrice() + "@@" + skuDetailsList.get(i).getOriginalPrice()
                            + "@@" + skuDetailsList.get(i).getIntroductoryPrice());

                    if (skuDetailsList.get(i).getSku().equals(oneMonth)) {
                        mOneSkuDetails = skuDetailsList.get(i);
                        // The one-month details also become the default plan, in line with the row
                        // selected in initView.
                        mPaySkuDetails = skuDetailsList.get(i);

                        tvPrice1Unit.setText(skuDetailsList.get(i).getPriceCurrencyCode());
                        // The formatted price goes through StringUtil.getNumber, while the
                        // currency code goes into the separate unit view. Ids not among the three
                        // are logged and ignored.
                        tvPrice1.setText(StringUtil.getNumber(skuDetailsList.get(i).getPrice()));

                    } else if (skuDetailsList.get(i).getSku().equals(threeMonth)) {
                        mThreeSkuDetails = skuDetailsList.get(i);

                        tvPrice3Unit.setText(skuDetailsList.get(i).getPriceCurrencyCode());
                        tvPrice3.setText(StringUtil.getNumber(skuDetailsList.get(i).getPrice()));

                    } else if (skuDetailsList.get(i).getSku().equals(twelveMonth)) {
                        mTwelveSkuDetails = skuDetailsList.get(i);

                        tvPrice12Unit.setText(skuDetailsList.get(i).getPriceCurrencyCode());
                        tvPrice12.setText(StringUtil.getNumber(skuDetailsList.get(i).getPrice()));
                    }

                }
            }
        });
    }

    /**
     * 请求后台  获取订单号
     */
    private void getOrderId() {
        // The request runs on the io scheduler and delivers on the main thread. Code 200 stores
        // orderNo and launches billing. Other codes show the server message, or a default failure
        // text when the message is empty. A network error hides the spinner and shows the failure
        // text.
        progressBar1.setVisibility(View.VISIBLE);
        RetrofitSingleton.getInstance().getsApiService().getOrderProductId(0, mPaySkuDetails.getSku())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    progressBar1.setVisibility(View.GONE);
                })
                .subscribe(data -> {
                    progressBar1.setVisibility(View.GONE);
                    if (data.getCode() == 200) {

                        orderNo = data.getData().getOrderNo();
                        toPay();
                    } else {
                        if (TextUtils.isEmpty(data.getResultMsg())) {
                            ToastUtils.showToast(getString(R.string.pay_order_fail));
                        } else {
                            ToastUtils.showToast(data.getResultMsg());
                        }
                    }
                }, throwable -> ToastUtils.showToast(getString(R.string.pay_order_fail)));
    }

    /**
     * 购买
     */
    private void toPay() {

        // The cached user id is passed as both the account id and the profile id in the billing
        // flow parameters.
        UserCacheInfo cacheInfo = new UserCache(getActivity()).getUserCache();

        if (billingClient == null) {
            throw new IllegalArgumentException("launchBillingFlow(); error . Please call init(); first!");
        }

        //连接失败，重新去连接
        if (!mIsServiceConnected) {
            connectionService();
        }

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setObfuscatedAccountId(cacheInfo.getId())
                .setObfuscatedProfileId(cacheInfo.getId())
                .setSkuDetails(mPaySkuDetails)
                .build();
        // The outcome arrives in the PurchasesUpdatedListener set in initGooglePAy, not here.
        billingClient.launchBillingFlow(getActivity(), billingFlowParams);
    }

    /**
     * 验证支付结果
     */
    private void getGooglePayValidate(String token, String sku) {

        // A purchase with no stored order number is not sent for validation.
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }

        RetrofitSingleton.getInstance().getsApiService().getGooglePayValidate(token, sku, 0, orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data.getCode() == 200) {

                        EventBusData eventBusData = new EventBusData(5);
                        EventBus.getDefault().post(eventBusData);

                        // Calendar.add with MONTH clamps the day to the length of the target
                        // month; for example, March 31 plus one month gives April 30. A SKU
                        // outside the three ids adds nothing, so the end time is the current
                        // moment.
                        Calendar cl = Calendar.getInstance();
                        if (sku.equals(oneMonth)) {
                            //单月
                            cl.add(Calendar.MONTH, +1);
                        } else if (sku.equals(threeMonth)) {
                            //3个月
                            cl.add(Calendar.MONTH, +3);
                        } else if (sku.equals(twelveMonth)) {
                            //12个月
                            cl.add(Calendar.MONTH, +12);
                        }

                        long vipEndTime = cl.getTimeInMillis();

                        UserCache cache = new UserCache(getActivity());
                        UserCacheInfo cacheInfo = cache.getUserCache();
                        // The local user cache is marked VIP with the computed end time and then
                        // saved.
                        cacheInfo.setIsVip(1);
                        cacheInfo.setVipEndTime(vipEndTime);
                        cache.saveUserCache(cacheInfo);

                        if (onVipSelectListener != null) {
                            // Passes the vipType set at pay time together with the plan selected
                            // when validation completes.
                            onVipSelectListener.onSelect(vipType, mPaySkuDetails);
                        }
                        dismiss();
                    }
                });
    }

    /**
     * Empty, and called from onCreateView after the banner is built.
     */
    private void getData() {
    }

    public void setOnVipSelectListener(OnVipSelectListener onVipSelectListener) {
        this.onVipSelectListener = onVipSelectListener;
    }

    //回调接口
    public interface OnVipSelectListener {
        /**
         * Called after server validation succeeds, just before the dialog dismisses.
         */
        public void onSelect(int vipType, SkuDetails skuDetails);
    }
}
