/*
 * Shows a membership purchase dialog with a feature banner, a three-column grid of price plans and
 * a confirm button that starts payment. In China mode the grid gets three fixed WeChat plans;
 * otherwise a Google Play BillingClient connects, loads the plans from SKU details and replays
 * purchases still owned. Confirm stores the selected plan in skuDetails or chinaVipData and asks
 * the view model for an order. The order observer then starts the matching payment: a Google
 * purchase is consumed and validated on the server, and a WeChat payment reports back through
 * WholeManager. Either success refreshes VIP data, whose result stores the end time and closes the
 * dialog.
 */
package com.velvotec.knoknok.mine.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.velvotec.common.base.ui.BaseDialogFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.base.BaseApplication
import com.velvotec.knoknok.common.utils.AnalyticsUtils
import com.velvotec.knoknok.databinding.DialogOpenVipBinding
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.manger.WholeManager
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.adapter.BannerVipAdapter
import com.velvotec.knoknok.mine.adapter.VipPriceAdapter
import com.velvotec.knoknok.mine.data.BannerVipData
import com.velvotec.knoknok.mine.data.ChinaVipData
import com.velvotec.knoknok.mine.data.OrderData
import com.velvotec.knoknok.mine.data.PayType
import com.velvotec.knoknok.mine.data.VipPriceData
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.youth.banner.indicator.CircleIndicator
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 开通会员
 */
class OpenVipDialog(val mType: Int = 0) :
    BaseDialogFragmentKt<DialogOpenVipBinding>() {

    companion object {
        const val TAG = "OpenVipDialog"
    }

    private val mViewModel: MineViewModel by viewModel()

    /**
     * Price plans shared by the grid adapter, the click handlers and the billing callbacks; each
     * item carries either a SkuDetails or a ChinaVipData, and a tap leaves exactly one selected.
     */
    val mList = mutableListOf<VipPriceData>()

    var adapter: VipPriceAdapter? = null

    /**
     * Stays null in China mode, so every billingClient?. call there does nothing.
     */
    var billingClient: BillingClient? = null

    /**
     * Set together with chinaVipData by the confirm button from the selected item; the order
     * observer uses whichever is non-null to pick the payment route.
     */
    var skuDetails: SkuDetails? = null

    var chinaVipData: ChinaVipData? = null

    /**
     * Order response used by both routes: prepayId, orderNo and timeStamp feed the WeChat request,
     * and orderNo is sent with Google validation.
     */
    var orderData: OrderData? = null

    /**
     * Run after a payment succeeds on either route; replaced through paySuccess.
     */
    var listener: () -> Unit = {}

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): DialogOpenVipBinding =
        DialogOpenVipBinding.inflate(inflater, container, attachToRoot)

    override fun onStart() {
        super.onStart()
        // Full screen width with height wrapping the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Observers are registered first, and initView creates the adapter before initData fills the
     * list, so notifyDataSetChanged reaches it.
     */
    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {
        // An order response is what actually launches payment; on failure loading is hidden and
        // the server message shown.
        mViewModel.mOrderLiveData.observe(this) {
            if (it.isSuccess()) {
                orderData = it.data
                if (skuDetails != null) {
                    toPay()
                }
                if (chinaVipData != null) {
                    toChinaPay()
                }
            } else {
                dismissLoading()
                ToastUtils.showShort(it.resultMsg)
            }
        }
        // Success needs both a successful response and data equal to true; anything else only
        // hides loading.
        mViewModel.mGooglePayLiveData.observe(this) {
            if (it.isSuccess() && it.data == true) {
                ToastUtils.showShort(getString(R.string.success))
                mViewModel.getVipData()
                listener.invoke()
                // mType picks the analytics event for the entry point; values other than 0 and 1
                // log nothing.
                if (mType == 0) {
                    AnalyticsUtils.logEvent("mine_vip_vippage_success", "我的弹窗展示_会员按钮点击_开通弹窗展示_开通成功")
                } else if (mType == 1) {
                    AnalyticsUtils.logEvent("mine_edit_avatar_vip_success", "我的弹窗展示_编辑资料点击_更改头像点击_开通会员点击_开通成功")
                }
            } else {
                dismissLoading()
            }
        }
        // Closes the dialog whether or not the VIP query succeeded; it is reached through
        // getVipData after either payment route succeeds.
        mViewModel.mVipLiveData.observe(this) {
            dismissLoading()
            if (it.isSuccess()) {
                UserManager.instanct.openVip(it.data?.endTime!!)
            }
            dismiss()
        }
        // A result of 0 counts as success; any other value only hides loading.
        WholeManager.instance.weChatPayResult.observe(this) {
            dismissLoading()
            if (it == 0) {
                ToastUtils.showShort(getString(R.string.success))
                mViewModel.getVipData()
                listener.invoke()
            }
        }
    }

    private fun initData() {
        // Three fixed plans with the same ids as the Google SKUs, the middle one preselected.
        if (BaseApplication.isChina) {
            mList.add(VipPriceData(null, false, ChinaVipData("vip_1_month", 1, 18)))
            mList.add(VipPriceData(null, true, ChinaVipData("vip_3_months", 3, 45)))
            mList.add(VipPriceData(null, false, ChinaVipData("vip_12_month", 12, 128)))
            adapter?.notifyDataSetChanged()
        } else {
            initBilling()
        }
    }

    private fun initView() {
        AnalyticsUtils.logEvent("mine_vip_vippage", "我的弹窗展示_会员按钮点击_开通弹窗展示")
        // This local list shadows the field, which is why the grid code below uses this.mList.
        val mList = mutableListOf<BannerVipData>()
        mList.add(BannerVipData(R.mipmap.vip_avatar_icon, getString(R.string.vip_avatar_title), getString(R.string.vip_avatar_des)))
        mList.add(BannerVipData(R.mipmap.vip_meet_icon, getString(R.string.vip_meet_title), getString(R.string.vip_meet_des)))
        mList.add(BannerVipData(R.mipmap.vip_match_icon, getString(R.string.vip_match_title), getString(R.string.vip_match_des)))
        mBinding.banner.run {
            addBannerLifecycleObserver(this@OpenVipDialog)
            setIndicator(CircleIndicator(requireContext()))
            setAdapter(BannerVipAdapter(mList))
        }
        mBinding.recycleView.layoutManager = GridLayoutManager(requireContext(), 3)
        adapter = VipPriceAdapter(this.mList)
        mBinding.recycleView.adapter = adapter
        // Clears every selection before marking the tapped item, keeping one selected plan.
        adapter?.setOnItemClickListener { adapter, view, position ->
            this.mList.forEach {
                it.isSelect = false
            }
            this.mList[position].isSelect = true
            adapter.notifyDataSetChanged()
        }
        // 取消
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
        // Both fields are copied from the selected item, and since an item holds only one kind of
        // plan, only one getOrder call below runs.
        mBinding.btnNext.setOnClickListener {
            this.mList.forEach {
                if (it.isSelect) {
                    skuDetails = it.sku
                    chinaVipData = it.chinaVipData
                }
            }
            skuDetails?.let {
                showLoading()
                mViewModel.getOrder(PayType.GooglePay.value, it.sku)
            }
            chinaVipData?.let {
                showLoading()
                // A plan without an id is ordered with an empty string.
                mViewModel.getOrder(PayType.Wechat.value, it.id ?: "")
            }
        }
    }

    /**
     * 获取已购买
     */
    fun queryPurchasesAsync() {
        // Purchases in the PURCHASED state go through the same consume-and-validate path as new
        // ones, so a purchase left unconsumed is handled when the dialog opens.
        billingClient?.queryPurchasesAsync(BillingClient.SkuType.INAPP) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                for (purchase in purchases) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        handlePurchase(purchase)
                    }
                }
            }
        }
    }

    private fun initBilling() {
        // Receives the outcome of launchBillingFlow; a non-PURCHASED state, a cancel or an error
        // only hides loading, and errors are also logged.
        val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
                && purchases != null
            ) {
                for (purchase in purchases) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        handlePurchase(purchase)
                    } else {
                        dismissLoading()
                    }
                }
            } else {
                Logger.e("${billingResult.responseCode}## ${billingResult.debugMessage}")
                dismissLoading()
            }
        }
        // The Billing library requires enablePendingPurchases before build.
        billingClient = BillingClient.newBuilder(requireContext()).setListener(purchasesUpdatedListener).enablePendingPurchases().build()
        billingClient?.run {
            // SKU and purchase queries run only after a successful connection; a disconnect is
            // ignored.
            startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        querySkuDetailsAsync()
                        queryPurchasesAsync()
                    } else {
                        Logger.e("${billingResult.responseCode}## ${billingResult.debugMessage}")
                    }
                }

                override fun onBillingServiceDisconnected() {
                }
            })
        }
    }

    /**
     * 获取SkuDetails
     */
    fun querySkuDetailsAsync() {
        // These ids must match the in-app products configured for the app, or they are left out of
        // the result.
        val skuList = arrayListOf<String>()
        skuList.add("vip_1_month")
        skuList.add("vip_3_months")
        skuList.add("vip_12_month")
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)
        billingClient?.querySkuDetailsAsync(params.build(), object : SkuDetailsResponseListener {
            override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>?) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                    // The callback may arrive off the main thread, so the list and adapter are
                    // changed on the UI thread.
                    ThreadUtils.runOnUiThread {
                        mList.clear()
                        skuDetailsList.forEach {
                            mList.add(VipPriceData(it, false, null))
                        }
                        if (mList.size != 0) {
                            if (mList.size > 1) {
                                // Sorted by price ascending, the middle plan is preselected: three
                                // plans give index 1, two give index 1 (the dearer one), one gives
                                // index 0.
                                mList.sortBy { it.sku?.priceAmountMicros }
                            }
                            mList[mList.size / 2].isSelect = true
                            adapter?.notifyDataSetChanged()
                        }
                    }
                } else {
                    // Shows the raw response code and debug message.
                    ToastUtils.showShort("${billingResult.responseCode} ${billingResult.debugMessage}")
                }
            }
        })

    }

    /**
     * 微信支付
     */
    private fun toChinaPay() {
        // Fields come from the last order response; if none has arrived, prepayId, nonceStr and
        // timeStamp are null. The result comes back through weChatPayResult.
        val wxApi = WXAPIFactory.createWXAPI(requireActivity(), null)
        wxApi.registerApp("YOUR_WECHAT_APP_ID")
        val req = PayReq()
        req.appId = "YOUR_WECHAT_APP_ID"
        req.partnerId = "YOUR_WECHAT_PARTNER_ID"
        req.prepayId = orderData?.prepayId
        req.packageValue = "Sign=WXPay"
        req.nonceStr = orderData?.orderNo
        req.timeStamp = orderData?.timeStamp
        req.sign = "MD5"
        wxApi.sendReq(req)
    }

    /**
     * 谷歌支付
     */
    private fun toPay() {
        skuDetails?.let {
            // Opens the Google purchase screen; its result arrives in the purchasesUpdatedListener
            // from initBilling.
            val builder = BillingFlowParams.newBuilder().setSkuDetails(it).build()
            billingClient?.launchBillingFlow(requireActivity(), builder)
        }
    }

    /**
     * 处理支付结果
     */
    private fun handlePurchase(
        purchases: Purchase
    ) {
        // Consuming the in-app product lets it be bought again; only after a successful consume is
        // the token validated with the first SKU, and orderNo is empty when no order was placed in
        // this dialog, as for purchases replayed by queryPurchasesAsync.
        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchases.purchaseToken).build()
        billingClient?.consumeAsync(consumeParams, ConsumeResponseListener { billingResult, purchaseToken ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                ThreadUtils.runOnUiThread {
                    mViewModel.googlePayValidate(purchaseToken, purchases.skus[0], orderData?.orderNo ?: "")
                }
            } else {
                dismissLoading()
            }
        })

    }

    /**
     * Registers the callback run after a successful payment.
     */
    fun paySuccess(e: () -> Unit) {
        listener = e
    }
}
