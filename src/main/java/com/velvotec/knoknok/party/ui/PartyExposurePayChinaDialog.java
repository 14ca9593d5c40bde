/*
 * Bottom sheet for buying one of three exposure-boost products through WeChat Pay. Tapping a row
 * selects its product id, the first by default. The open button then requests an order, and on
 * code 200 sends a signed PayReq through the WeChat SDK. The payment outcome arrives later as a
 * PayResultData event: a successful one with payType 1 notifies the listener and dismisses the
 * dialog. The EventBus registration made in onCreateView and any pending order request are
 * released in onDestroy.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.common.eventdata.PayResultData;
import com.velvotec.knoknok.common.net.RetrofitSingleton;
import com.velvotec.knoknok.common.utils.ScreenUtil;
import com.velvotec.knoknok.common.utils.ToastUtils;
import com.velvotec.knoknok.main.ui.HtmlActivity;
import com.velvotec.knoknok.mine.data.BannerData;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PartyExposurePayChinaDialog extends DialogFragment {

    /**
     * Product ids sent as the second argument of getOrderProductId. oneMonth is the initial
     * selection.
     */
    private static final String oneMonth = "5_boost";
    private static final String threeMonth = "10_boost";
    private static final String twelveMonth = "30_boost";

    private Window window;
    private View frView;
    @BindView(R.id.tv_price_1)
    TextView tvPrice1;
    @BindView(R.id.tv_price_1_unit)
    TextView tvPrice1Unit;
    @BindView(R.id.tv_discounts_1)
    TextView tvDiscounts1;
    @BindView(R.id.tv_price_3)
    TextView tvPrice3;
    @BindView(R.id.tv_price_3_unit)
    TextView tvPrice3Unit;
    @BindView(R.id.tv_discounts_3)
    TextView tvDiscounts3;
    @BindView(R.id.tv_price_12)
    TextView tvPrice12;
    @BindView(R.id.tv_price_12_unit)
    TextView tvPrice12Unit;
    @BindView(R.id.tv_discounts_12)
    TextView tvDiscounts12;
    @BindView(R.id.progress_bar1)
    ProgressBar progressBar1;
    @BindView(R.id.ll_one_month)
    LinearLayout llOneMonth;
    @BindView(R.id.ll_three_month)
    LinearLayout llThreeMonth;
    @BindView(R.id.ll_twelve_month)
    LinearLayout llTwelveMonth;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.rl_iv)
    RelativeLayout rlIv;

    private OnVipSelectListener onVipSelectListener;
    private String productId;
    private List<BannerData> mBannerVOListBean;
    private int vipType = 1;
    private Disposable orderDisposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.fragment_dialog_exposure_pay_china, null);
        ButterKnife.bind(this, frView);
        // Must stay paired with the unregister in onDestroy, or EventBus keeps delivering events
        // to a destroyed dialog.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        // Runs after ButterKnife.bind because it uses the bound llOneMonth and rlIv.
        initView();
        return frView;
    }

    private void initView() {
        productId = oneMonth;
        llOneMonth.setSelected(true);
        // The cast requires rlIv's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlIv.getLayoutParams();
        layoutParams.width = ScreenUtil.getWindowWidth(getActivity());
        // Keeps a 375:240 width-to-height ratio. For example, a 1080 px width gives 1080*240/375 =
        // 691 px, because integer division drops the .2.
        layoutParams.height = layoutParams.width * 240 / 375;
        rlIv.setLayoutParams(layoutParams);
    }

    @Override
    public void onStart() {
        super.onStart();
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // 使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }


    @OnClick({R.id.ll_one_month, R.id.ll_three_month, R.id.ll_twelve_month, R.id.tv_open_vip, R.id.tv_member_service})
    public void onClick(View view) {
        // Each row click selects exactly one of the three rows and sets productId to match, so the
        // highlighted row and the ordered product stay in step.
        switch (view.getId()) {
            case R.id.tv_member_service:
                // Opens a fixed web page in HtmlActivity, passed through the "url" extra.
                startActivity(new Intent(getActivity(), HtmlActivity.class).putExtra("url", "https://m.partyapp.example/privacy.html"));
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
                // The order uses whatever productId the last row click left selected.
                getOrderId();
                break;
        }
    }


    /**
     * Delivered on the main thread, so the listener and dismiss may update the UI. Events with a
     * payType other than 1 are ignored. A failed payment, or success with no listener set, leaves
     * the dialog open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditInfo(PayResultData data) {
        if (data.getPayType() != 1) {
            return;
        }
        if (data.isSuccess()) {
            if (onVipSelectListener != null) {
                onVipSelectListener.onSelect();
                dismiss();
            }
        }
    }

    /**
     * 获取orderid
     */
    private void getOrderId() {
        // The progress bar is shown for the whole request. It is hidden on success and, through
        // doOnError, on failure.
        progressBar1.setVisibility(View.VISIBLE);
        orderDisposable = RetrofitSingleton.getInstance()
                .getsApiService()
                .getOrderProductId(2, productId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(throwable -> progressBar1.setVisibility(View.GONE))
                .subscribe(result -> {
                    progressBar1.setVisibility(View.GONE);
                    if (result.getCode() == 200) {
                        // Builds a PayReq from the fields the server returned: prepay id, nonce,
                        // timestamp and signature. "Sign=WXPay" is the fixed package value the
                        // WeChat SDK expects for app payments. sendReq only hands the request
                        // over; the outcome is handled later in onEditInfo.
                        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), null);
                        api.registerApp("YOUR_WECHAT_APP_ID");
                        PayReq request = new PayReq();
                        request.appId = "YOUR_WECHAT_APP_ID";
                        request.partnerId = "YOUR_WECHAT_PARTNER_ID";
                        request.prepayId = result.getData().getPrepayId();
                        request.packageValue = "Sign=WXPay";
                        request.nonceStr = result.getData().getNoncestr();
                        request.timeStamp = result.getData().getTimeStamp();
                        request.sign = result.getData().getSign();
                        api.sendReq(request);
                    } else {
                        // When the code is not 200, the server's message is shown, or a generic
                        // failure text if that message is empty.
                        if (TextUtils.isEmpty(result.getResultMsg())) {
                            ToastUtils.showToast(getString(R.string.pay_order_fail));
                        } else {
                            ToastUtils.showToast(result.getResultMsg());
                        }
                    }
                }, throwable -> ToastUtils.showToast(getString(R.string.pay_order_fail)));
    }

    public void setOnVipSelectListener(OnVipSelectListener onVipSelectListener) {
        this.onVipSelectListener = onVipSelectListener;
    }

    public interface OnVipSelectListener {
        void onSelect();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Disposing cancels an order request still in flight, so its callbacks do not touch views
        // after the dialog is destroyed.
        if (orderDisposable != null) {
            orderDisposable.dispose();
        }
        super.onDestroy();
    }
}
