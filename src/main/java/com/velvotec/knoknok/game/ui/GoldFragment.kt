/*
 * Shows the user's coin and bean balances and sells fixed coin packs, paying through WeChat Pay
 * when BaseApplication.isChina() and through Google Play Billing otherwise. Tapping a pack or the
 * first-top-up card records isFirst and the chosen product, then asks the server for an order
 * through MineViewModel.getOrder. The mOrderLiveData observer stores orderData and starts the
 * matching payment. Play purchases are consumed and then sent to mViewModel.googlePay, and a
 * confirmed payment on either path refreshes the wallet through GoldManager and hides the
 * first-top-up card. The billing client must finish connecting in initBilling before product
 * details or purchases can be queried.
 */
package com.velvotec.knoknok.game.ui

import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.velvotec.common.base.ui.BaseFragmentKt
import com.velvotec.common.ktx.FragmentBindingDelegate
import com.velvotec.knoknok.R
import com.velvotec.knoknok.base.BaseApplication
import com.velvotec.knoknok.bean.user.UserInfoData
import com.velvotec.knoknok.common.utils.AnalyticsUtils
import com.velvotec.knoknok.databinding.FragmentGoldBinding
import com.velvotec.knoknok.manger.GoldManager
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.manger.WholeManager
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.adapter.WalletGoldBuyAdapter
import com.velvotec.knoknok.mine.data.ChinaWalletData
import com.velvotec.knoknok.mine.data.GoldBuySkuData
import com.velvotec.knoknok.mine.data.OrderData
import com.velvotec.knoknok.mine.data.PayType
import com.velvotec.knoknok.mine.ui.GuildInviteCodeDialog
import com.velvotec.knoknok.mine.ui.MyGuildActivity
import com.velvotec.knoknok.mine.ui.MyIncomeActivity
import com.velvotec.knoknok.mine.ui.WalletTradingRecordActivity
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 金币页面
 */
class GoldFragment : BaseFragmentKt(R.layout.fragment_gold) {
    private val mBinding by FragmentBindingDelegate(FragmentGoldBinding::class.java)
    private val mViewModel: MineViewModel by viewModel()
    /**
     * One entry per skuList id, in the same order, so skuList.indexOf(id) is also the item's
     * position here; querySkuDetailsAsync relies on this to attach store details.
     */
    private val goldList = mutableListOf<GoldBuySkuData>()
    /**
     * In China mode initData parses the number before the first underscore as the price, so each
     * id must start with an integer.
     */
    private val skuList = arrayListOf(
        "60_coins",
        "120_coins",
        "300_coins",
        "1200_coins",
        "3000_coins",
        "6000_coins"
    )
    /**
     * Queried together with the packs but never shown in goldList; its store details go to
     * firstSku and it is bought from the first-top-up card.
     */
    private val firstTopUp = "150_coins_first"
    private var billingClient: BillingClient? = null
    /**
     * Pack picked for a Play purchase; the order observer only pays when it is set, and toPay
     * launches the flow for it.
     */
    private var skuDetails: SkuDetails? = null
    /**
     * Stays null until querySkuDetailsAsync returns this product, so the Play first-top-up card
     * does nothing before then.
     */
    private var firstSku: SkuDetails? = null
    private var walletGoldBuyAdapter: WalletGoldBuyAdapter? = null

    //订单支付数据
    var orderData: OrderData? = null
    var chinawalletData: ChinaWalletData? = null

    //是否是首冲
    private var isFirst = false

    /**
     * Observers are registered before initData fires its requests, and initView creates the
     * adapter before initData notifies it.
     */
    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    /**
     * In China mode "300_coins" gives money 300 and goldBean 300 / 10 = 30, and "60_coins" gives 6
     * by integer division. Elsewhere each item starts with no store details or China data until
     * Play details arrive.
     */
    private fun initData() {
        GoldManager.getInstance().getWalletData()
        goldList.clear()
        skuList.forEach {
            var china: ChinaWalletData? = null
            if (BaseApplication.isChina()) {
                val money = it.split("_")[0].toInt()
                val goldBean = money / 10
                china = ChinaWalletData(it, money, goldBean)
            }
            val data = GoldBuySkuData(null, it, china)
            goldList.add(data)
        }
        walletGoldBuyAdapter?.notifyDataSetChanged()
        if (!BaseApplication.isChina()) {
            initBilling()
        }
        // The reply controls whether the first-top-up card is shown.
        mViewModel.isFirstRecharge()
    }

    private fun initViewModel() {
        GoldManager.getInstance().mGoldLiveData.observe(this) {
            mBinding.tvGold.text = it.gold.toString()
            mBinding.tvGoldBean.text = it.goldBean.toString()
        }
        // On success a first top-up pays by region; otherwise it pays with whichever of skuDetails
        // or chinawalletData is set. A failed order clears the loading state and shows the server
        // message.
        mViewModel.mOrderLiveData.observe(this) {
            if (it.isSuccess()) {
                orderData = it.data
                if (isFirst) {
                    if (BaseApplication.isChina()) {
                        toChinaPay()
                    } else {
                        toPay()
                    }
                } else {
                    if (skuDetails != null) {
                        toPay()
                    }
                    if (chinawalletData != null) {
                        toChinaPay()
                    }
                }
            } else {
                dismissLoading()
                ToastUtils.showShort(it.resultMsg)
            }
        }
        // Server check of a consumed Play purchase; loading is cleared either way, but the wallet
        // is refreshed only when data is true.
        mViewModel.mGooglePayLiveData.observe(this) {
            dismissLoading()
            if (it.isSuccess() && it.data == true) {
                GoldManager.getInstance().getWalletData()
                if (isFirst) {
                    mBinding.cardFirst.visibility = View.GONE
                }
                AnalyticsUtils.logEvent("mine_wallet_success", "我的弹窗展示_我的钱包按钮点击_充值成功")
            }
        }
        WholeManager.getInstance().weChatPayResult.observe(this) {
            dismissLoading()
            // Only code 0 counts as a successful WeChat payment here; any other code just clears
            // the loading state.
            if (it == 0){
                ToastUtils.showShort(getString(R.string.success))
                GoldManager.getInstance().getWalletData()
                if (isFirst) {
                    mBinding.cardFirst.visibility = View.GONE
                }
            }
        }
        // The card is hidden only when the server says true; a failed request leaves it visible.
        mViewModel.isFirstRechargeLiveData.observe(this) {
            mBinding.cardFirst.visibility =
                if (it.isSuccess() && it.data == true) View.GONE else View.VISIBLE
        }
    }

    private fun initView() {
        mBinding.scrollView.isFillViewport = true
        val layoutManager = GridLayoutManager(requireActivity(), 3)
        mBinding.goldRecycleview.layoutManager = layoutManager
        walletGoldBuyAdapter = WalletGoldBuyAdapter(goldList)
        mBinding.goldRecycleview.adapter = walletGoldBuyAdapter
        // Adds 10dp below every grid cell.
        mBinding.goldRecycleview.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.bottom = SizeUtils.dp2px(10f)
            }
        })
        // sku is filled only after Play details arrive and chinaVipData only in China mode, so
        // outside China a tap before the details load does nothing.
        walletGoldBuyAdapter?.setOnItemClickListener { _, _, i ->
            isFirst = false
            goldList[i].sku?.let {
                showLoading()
                skuDetails = it
                mViewModel.getOrder(PayType.GooglePay.value, it.sku)
// 掉支付
            }
            goldList[i].chinaVipData?.let {
                showLoading()
                chinawalletData = it
                mViewModel.getOrder(PayType.Wechat.value, it.id)
            }
        }
        mBinding.llIncomeRecord.setOnClickListener {
            startActivity(
                Intent(
                    requireActivity(),
                    MyIncomeActivity::class.java
                )
            )
        }
        mBinding.llIncome.setOnClickListener {
            startActivity(
                Intent(
                    requireActivity(),
                    MyIncomeActivity::class.java
                )
            )
        }
        mBinding.llTradingRecord.setOnClickListener {
            startActivity(
                Intent(
                    requireActivity(),
                    WalletTradingRecordActivity::class.java
                )
            )
        }
        mBinding.llMyGuild.setOnClickListener {
            val mUserInfoData: UserInfoData? = UserManager.getInstanct().mUserInfoData
            // A user without a guild gets the invite-code dialog instead of the guild screen.
            if (mUserInfoData?.sociatyUser == null) {
                showJoinGuide()
            } else {
                startActivity(
                    Intent(
                        requireActivity(),
                        MyGuildActivity::class.java
                    )
                )
            }
        }
        // China orders the first-top-up id directly, while Play needs firstSku to be loaded first.
        mBinding.llFirst.setOnClickListener {
            isFirst = true
            if (BaseApplication.isChina()) {
                mViewModel.getOrder(PayType.Wechat.value, firstTopUp)
            } else {
                firstSku?.let {
                    mViewModel.getOrder(PayType.GooglePay.value, it.sku)
                }
            }
        }
        if (BaseApplication.isChina()) {
            mBinding.tvFirstPrice.text = getString(R.string.first_price_china)
        }
    }

    /**
     * Re-checks owned purchases on return so ones finished outside the app still get consumed;
     * with no billing client, as in China mode, the call does nothing.
     */
    override fun onResume() {
        super.onResume()
        queryPurchasesAsync()
    }

    /**
     * Each PURCHASED item goes through handlePurchase, PENDING ones are only logged, and a non-OK
     * response is ignored.
     */
    fun queryPurchasesAsync() {
        billingClient?.queryPurchasesAsync(
            BillingClient.SkuType.INAPP
        ) { billingResult, list ->
            val responseCode = billingResult.responseCode
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                for (item in list) {
                    if (item.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        handlePurchase(item)
                    } else if (item.purchaseState == Purchase.PurchaseState.PENDING) {
                        Logger.e("PENDING")
                    }
                }
            }
        }
    }

    /**
     * After the dialog reports success, the guild screen opens.
     */
    private fun showJoinGuide() {
        val dialog = GuildInviteCodeDialog()
        dialog.successListener {
            startActivity(
                Intent(
                    requireActivity(),
                    MyGuildActivity::class.java
                )
            )
        }
        dialog.show(parentFragmentManager, "GuildInviteCodeDialog")
    }

    /**
     * Builds the WeChat request from orderData, using the order number as the nonce; a null
     * orderData leaves those fields null.
     */
    private fun toChinaPay() {
        val wxApi =
            WXAPIFactory.createWXAPI(requireActivity(), null)
        wxApi.registerApp("WECHAT_APP_ID")
        //参数配置
        val req = PayReq()
        req.appId = "WECHAT_APP_ID"
        req.partnerId = "WECHAT_PARTNER_ID"
        req.prepayId = orderData?.prepayId
        req.packageValue = "Sign=WXPay"
        req.nonceStr = orderData?.orderNo
        req.timeStamp = orderData?.timeStamp
        req.sign = "MD5"
        wxApi.sendReq(req)
    }

    /**
     * The listener receives results of launchBillingFlow. Purchased items are consumed, and every
     * other state or error clears the loading state.
     */
    private fun initBilling() {
        val listener = PurchasesUpdatedListener { billingResult, list ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                for (purchase in list) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        handlePurchase(purchase)
                    } else {
                        dismissLoading()
                    }
                }
            } else {
                Logger.e(billingResult.responseCode.toString() + "## " + billingResult.debugMessage)
                dismissLoading()
            }
        }
        // Connecting is asynchronous; product and purchase queries start only after setup returns
        // OK.
        billingClient = BillingClient.newBuilder(requireActivity())
            .setListener(listener)
            .enablePendingPurchases()
            .build()
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {

            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    querySkuDetailsAsync()
                    queryPurchasesAsync()
                } else {
                    Logger.e(billingResult.responseCode.toString() + "## " + billingResult.debugMessage)
                }
            }
        })
    }

    /**
     * Asks for the six packs plus the first-top-up product. For "1200_coins", indexOf gives 3, so
     * goldList[3] is replaced with the store details while keeping its China data. An id not in
     * skuList gives -1 and is skipped.
     */
    fun querySkuDetailsAsync() {
        val params = SkuDetailsParams.newBuilder()
        val list = mutableListOf<String>()
        list.addAll(skuList)
        list.add(firstTopUp)
        params.setSkusList(list)
            .setType(BillingClient.SkuType.INAPP)
        billingClient?.querySkuDetailsAsync(params.build()) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                for (details in skuDetailsList) {
                    if (details.sku == firstTopUp) {
                        firstSku = details
                    } else {
                        // put the store details on the matching coin item
                        val index = skuList.indexOf(details.sku)
                        if (index >= 0 && index < goldList.size) {
                            goldList[index] = GoldBuySkuData(details, details.sku, goldList[index].chinaVipData)
                        }
                    }
                }
                walletGoldBuyAdapter?.notifyDataSetChanged()
            } else {
                Logger.e(billingResult.responseCode.toString() + "## " + billingResult.debugMessage)
            }
        }
    }

    /**
     * 去支付
     */
    private fun toPay() {
        // isFirst picks between the first-top-up product and the chosen pack; if those details are
        // missing, no billing screen opens.
        if (isFirst) {
            firstSku?.let {
                val flowParams = BillingFlowParams.newBuilder().setSkuDetails(it).build()
                billingClient?.launchBillingFlow(requireActivity(), flowParams)
            }
        } else {
            skuDetails?.let {
                val flowParams = BillingFlowParams.newBuilder().setSkuDetails(it).build()
                billingClient?.launchBillingFlow(requireActivity(), flowParams)
            }
        }
    }

    /**
     * Consuming the purchase lets the same coin pack be bought again. Only after consumption
     * succeeds are the original JSON and signature sent to the server; a failed consume is logged
     * and clears the loading state.
     */
    private fun handlePurchase(purchase: Purchase) {
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        billingClient?.consumeAsync(consumeParams) { billingResult, _ ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                mViewModel.googlePay(purchase.originalJson, purchase.signature)
            } else {
                Logger.e(billingResult.responseCode.toString() + "## " + billingResult.debugMessage)
                dismissLoading()
            }
        }
    }

    companion object {
        const val TAG = "GoldFragment"
    }

}
