/*
 * Shows a bottom dialog that sells a one-, three- or twelve-month VIP plan. onCreateView binds the
 * layout, registers on EventBus and reads the "type" argument; onStart docks the window to the
 * bottom at full width. Tapping a plan changes productId. The open button asks the app backend for
 * an order number, then posts a signed order to the payment gateway and opens the page it returns.
 * A later PayResultData event marks the cached user as VIP until the plan's end date and closes
 * the dialog.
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

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.common.Constants;
import com.velvotec.knoknok.common.eventdata.EventBusData;
import com.velvotec.knoknok.common.eventdata.PayResultData;
import com.velvotec.knoknok.common.net.RetrofitSingleton;
import com.velvotec.knoknok.common.utils.SignMD5Utils;
import com.velvotec.knoknok.common.utils.ToastUtils;
import com.velvotec.knoknok.im.IMManager;
import com.velvotec.knoknok.im.model.UserCacheInfo;
import com.velvotec.knoknok.im.net.RetrofitUtil;
import com.velvotec.knoknok.im.sp.UserCache;
import com.velvotec.knoknok.main.ui.HtmlActivity;
import com.velvotec.knoknok.mine.data.BannerData;
import com.velvotec.knoknok.mine.data.PayPlayerMaxData;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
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

public class OpenVipPlayerMaxDialog extends DialogFragment {

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and are usable only after that
     * call.
     */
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


    private Window window;
    /**
     * Entry code from the "type" argument. Values 1 to 4 pick the analytics event sent by the open
     * button; any other value sends none.
     */
    private int type;
    private View frView;
    /**
     * Holds one of the three plan constants below. It decides the order request, the gateway
     * amount and subject, and the months added when payment succeeds.
     */
    private String productId;
    private String orderNo;
    private static final String oneMonth = "vip_1_month";
    private static final String threeMonth = "vip_3_months";
    private static final String twelveMonth = "vip_12_month";
    private int vipType = 1;

    private List<BannerData> mBannerVOListBean;
    private OnVipSelectListener onVipSelectListener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature must be requested before content is set, so this runs ahead of
        // inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with a null parent, so the root's layout params are dropped; onStart sizes the
        // window instead.
        frView = inflater.inflate(R.layout.fragment_dialog_open_vip_playermax, null);
        ButterKnife.bind(this, frView);
        // Paired with the unregister in onDestroy; between the two calls, onEditInfo receives
        // payment results.
        EventBus.getDefault().register(this);
        // getArguments must not be null. A missing "type" key reads as 0, which matches none of
        // the analytics branches.
        type = getArguments().getInt("type");
        initView();
        initBanner();
        return frView;
    }

    private void initView() {
        // Matches the one-month default that onStart assigns to productId.
        llOneMonth.setSelected(true);
    }


    @Override
    public void onStart() {
        super.onStart();
        // The dialog's window is sized here because it is only ready to lay out once the dialog
        // starts.
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(params);
        // Runs on every start, so productId goes back to the one-month plan each time the dialog
        // starts again.
        productId = oneMonth;
    }

    /**
     * Four local images in fixed order. onPageSelected maps positions 0 to 3 to the tip strings,
     * so adding or reordering pages needs a matching change there.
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
                // Integer.valueOf yields an Integer, so Glide loads it as a resource id built from
                // the mipmap ids above.
                Glide.with(getActivity()).load(Integer.valueOf(model.getPicUrl())).into(itemView);
            }
        });

        homeBgaBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position past 3 leaves the previous tip text in place.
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
        // The tips list is null, so the pages show images only; the text lives in tvTips.
        homeBgaBanner.setData(mBannerVOListBean, null);
    }

    @OnClick({R.id.ll_one_month, R.id.ll_three_month, R.id.ll_twelve_month, R.id.tv_open_vip, R.id.tv_member_service})
    public void onClick(View view) {
        // Plan taps only change the selection and productId; nothing is requested until the open
        // button is tapped.
        switch (view.getId()) {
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
                // The request is asynchronous, so the analytics event below is logged whether or
                // not the order later succeeds.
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
                startActivity(new Intent(getActivity(), HtmlActivity.class).putExtra("url", "https://m.vipapp.example/privacy.html"));
                break;
        }
    }

    private void getOrderId() {
        // The spinner is hidden again on both the success path and the error path below.
        progressBar1.setVisibility(View.VISIBLE);
        RetrofitSingleton.getInstance().getsApiService()
                .getOrderProductId(3, productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    progressBar1.setVisibility(View.GONE);
                })
                .subscribe(result -> {
                    progressBar1.setVisibility(View.GONE);
                    // Any code other than 200 is a refusal. Its resultMsg is shown, or the generic
                    // order-failure text if that message is empty.
                    if (result.getCode() == 200) {

                        orderNo = result.getData().getOrderNo();
                        if (productId.equals(oneMonth)) {
                            vipType = 1;
                        } else if (productId.equals(threeMonth)) {
                            vipType = 2;
                        } else if (productId.equals(twelveMonth)) {
                            vipType = 3;
                        }

                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("merchantId", "YOUR_PAYERMAX_MERCHANT_ID");
                        hashMap.put("bizType", Constants.PLAYER_MAX_BIZ_TYPE);
                        hashMap.put("version", "2.3");
                        hashMap.put("orderId", result.getData().getOrderNo());
                        hashMap.put("userId", IMManager.getInstance().getCurrentId());
                        hashMap.put("showResult", 0);
                        hashMap.put("currency", "USD");
                        // Each plan sets its own USD amount and puts its month count ("1", "3" or
                        // "12") into both the return-page title and the order subject. For
                        // example, the three-month plan sends "5.99" and "3". An encoding
                        // exception from URLEncoder inside this consumer goes to the error
                        // consumer, which shows the order-failure toast.
                        if (productId.equals(oneMonth)) {
                            hashMap.put("totalAmount", "2.49");
                            hashMap.put("frontCallBackUrl", "https://m.vipapp.example/pay.html?title=" + URLEncoder.encode(String.format(getString(R.string.pay_vip_title_tip), "1"), "UTF-8"));
                            hashMap.put("subject", String.format(getString(R.string.pay_vip_title), "1"));
                        } else if (productId.equals(threeMonth)) {
                            hashMap.put("totalAmount", "5.99");
                            hashMap.put("frontCallBackUrl", "https://m.vipapp.example/pay.html?title=" + URLEncoder.encode(String.format(getString(R.string.pay_vip_title_tip), "3"), "UTF-8"));
                            hashMap.put("subject", String.format(getString(R.string.pay_vip_title), "3"));
                        } else if (productId.equals(twelveMonth)) {
                            hashMap.put("totalAmount", "17.99");
                            hashMap.put("frontCallBackUrl", "https://m.vipapp.example/pay.html?title=" + URLEncoder.encode(String.format(getString(R.string.pay_vip_title_tip), "12"), "UTF-8"));
                            hashMap.put("subject", String.format(getString(R.string.pay_vip_title), "12"));
                        }
                        // The signature covers the map exactly as it stands here. "sign" itself is
                        // added afterwards, and any field changed after this line would no longer
                        // match it.
                        String sign = SignMD5Utils.signForMD5(hashMap, "YOUR_PAYERMAX_MD5_KEY");
                        hashMap.put("sign", sign);

                        RequestBody body = RetrofitUtil.createJsonRequest(hashMap);
                        // A new client is made for each payment. enqueue runs the call on OkHttp's
                        // own thread, not on the Rx main thread.
                        OkHttpClient mOkHttpClient = new OkHttpClient();
                        Request request = new Request.Builder()
                                .url("https://pay-gate.payermax.com/aggregate-pay-gate/api/gateway")
                                .header("Content-Type", "application/json")
                                .post(body)
                                .build();
                        Call call = mOkHttpClient.newCall(request);
                        call.enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {

                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // A response body can be read only once. It is read here on the
                                // background thread, and only parsing and UI work move to the main
                                // thread.
                                String string = response.body().string();
                                // This needs the dialog to still be attached when the gateway
                                // answers, because getActivity supplies the UI thread.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        PayPlayerMaxData data = new Gson().fromJson(string, PayPlayerMaxData.class);
                                        // The code treats bizCode "0000" as accepted. Status 0
                                        // then opens the returned payment page, 1 reports success
                                        // at once, and any other status reports failure. Other
                                        // bizCodes show the gateway's own message.
                                        if (data.getBizCode().equals("0000")) {
                                            if (data.getData().getStatus() == 0) {
                                                startActivity(new Intent(getActivity(), HtmlActivity.class).putExtra("url", data.getData().getRequestUrl()));
                                            } else if (data.getData().getStatus() == 1) {
                                                ToastUtils.showToast(getString(R.string.pay_success));
                                            } else {
                                                ToastUtils.showToast(getString(R.string.pay_fail));
                                            }
                                        } else {
                                            ToastUtils.showToast(data.getMessage());
                                        }
                                    }
                                });

                            }
                        });

                    } else {
                        if (TextUtils.isEmpty(result.getResultMsg())) {
                            ToastUtils.showToast(getString(R.string.pay_order_fail));
                        } else {
                            ToastUtils.showToast(result.getResultMsg());
                        }
                    }
                }, throwable -> ToastUtils.showToast(getString(R.string.pay_order_fail)));
    }


    /**
     * Runs on the main thread for every posted PayResultData. Only a successful result with
     * payType 2 acts; any other result is ignored and the dialog stays open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditInfo(PayResultData payResultData) {
        if (payResultData.getPayType() == 2) {
            if (payResultData.isSuccess()) {
                Calendar c = Calendar.getInstance();
                // productId is read when the event arrives, so the months come from the plan
                // selected at that moment. Calendar.add clamps the day: three months from 30
                // November gives 28 or 29 February.
                if (productId.equals(oneMonth)) {
                    c.add(Calendar.MONTH, 1);
                } else if (productId.equals(threeMonth)) {
                    c.add(Calendar.MONTH, 3);
                } else if (productId.equals(twelveMonth)) {
                    c.add(Calendar.MONTH, 12);
                }
                // The end time is counted from the moment of the event; it is not added onto any
                // earlier VIP end time.
                long timeInMillis = c.getTimeInMillis();
                UserCache mUserCache = new UserCache(getActivity());
                UserCacheInfo userCacheInfo = mUserCache.getUserCache();
                // Only the local user cache changes here; an EventBusData with code 5 is then
                // posted for other subscribers.
                userCacheInfo.setIsVip(1);
                userCacheInfo.setVipEndTime(timeInMillis);
                mUserCache.saveUserCache(userCacheInfo);
                EventBusData eventBusData = new EventBusData(5);
                EventBus.getDefault().post(eventBusData);
                // Dismisses only after the cache has been saved, so the dialog closes only on a
                // successful payType 2 result.
                dismiss();
            }
        }
    }

    public interface OnVipSelectListener {
        void onSelect(int type, String productId);
    }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setOnVipSelectListener(OnVipSelectListener onVipSelectListener) {
        this.onVipSelectListener = onVipSelectListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreateView; after this the instance no longer receives
        // PayResultData events.
        EventBus.getDefault().unregister(this);
    }
}
