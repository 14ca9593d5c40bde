/*
 * Runs a coin top-up screen that sells the packages in skuList through WeChat Pay in China and
 * through Google Play Billing elsewhere. initData turns the product IDs into grid entries, and
 * outside China it connects billing, which then queries product details and owned purchases. A
 * grid tap or the first-top-up card records the choice in isFirst, skuDetails or chinawalletData
 * and asks mViewModel for an order. The order observer reads those fields to pick toPay or
 * toChinaPay, so they must be set before the order result arrives. Play purchases that are bought
 * are consumed in handlePurchase, and the result observers refresh the wallet and hide the
 * first-top-up card.
 */
package com.velvotec.knoknok.mine.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.base.BaseApplication
import com.velvotec.knoknok.common.utils.AnalyticsUtils
import com.velvotec.knoknok.databinding.ActivityWalletBinding
import com.velvotec.knoknok.manger.GoldManager
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.manger.WholeManager
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.adapter.WalletGoldBuyAdapter
import com.velvotec.knoknok.mine.data.ChinaWalletData
import com.velvotec.knoknok.mine.data.GoldBuySkuData
import com.velvotec.knoknok.mine.data.OrderData
import com.velvotec.knoknok.mine.data.PayType
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.koin.androidx.viewmodel.ext.android.viewModel

class WalletActivity : BaseActivityKt() {
    internal val mBinding: ActivityWalletBinding by inflateBinding(ActivityWalletBinding::inflate)
    internal val mViewModel: MineViewModel by viewModel()

    /**
     * The adapter holds this same list instance, so initData refills it in place instead of
     * replacing it; each entry starts with a null sku.
     */
    internal val goldList = mutableListOf<GoldBuySkuData>()
    /**
     * Holds the Play product chosen by the last grid tap; toPay reads it only when isFirst is
     * false.
     */
    private var skuDetails: SkuDetails? = null
    /**
     * Used for the first top-up on Google Play; while it is null, tapping llFirst and calling
     * toPay do nothing.
     */
    internal var firstSku: SkuDetails? = null
    internal var walletGoldBuyAdapter: WalletGoldBuyAdapter? = null
    /**
     * Set by a WeChat grid tap; the order observer calls toChinaPay whenever it is non-null on a
     * non-first order.
     */
    var chinawalletData: ChinaWalletData? = null
    var orderData: OrderData? = null
    private var billingClient: BillingClient? = null
    /**
     * True after the first-top-up card starts an order and false after a grid tap; it selects the
     * product in toPay and decides whether cardFirst is hidden on success.
     */
    private var isFirst = false


    /**
     * In China the text before the first underscore is parsed as the coin count, so these IDs must
     * keep the number_suffix form.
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
     * Queried together with skuList for Play details, and sent as the product ID for the first
     * WeChat top-up.
     */
    internal val firstTopUp = "150_coins_first"

    /**
     * initView must run before initData so that the adapter exists when initData calls
     * notifyDataSetChanged.
     */
    override fun initConfig(savedInstanceState: Bundle?) {

        initViewModel()
        initView()
        initData()
    }

    /**
     * Does nothing while billingClient is null, as in China or before initBilling. Bought
     * purchases are consumed; pending ones are only logged and are seen again on a later query.
     */
    fun queryPurchasesAsync() {
        billingClient?.queryPurchasesAsync(BillingClient.SkuType.INAPP) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                for (purchase in purchases) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        handlePurchase(purchase)
                    } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                        Logger.e("PENDING")
                    }
                }

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-checks owned purchases on each return to the screen, so purchases finished elsewhere
        // still get consumed.
        queryPurchasesAsync()
    }

    override fun setStatusBarColor() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .fitsSystemWindows(false)
            .keyboardEnable(true)
            .init()
    }

    private fun initData() {
        GoldManager.getInstance().getWalletData()
        goldList.clear()
        skuList.forEach {
            // Worked example: "1200_coins" splits to 1200, giving ChinaWalletData("1200_coins",
            // 1200, 120); the third value uses integer division by 10.
            val chinawalletData = if (BaseApplication.isChina()) {
                val gold = it.split("_").get(0).toInt()
                ChinaWalletData(it, gold, gold / 10)
            } else null
            goldList.add(GoldBuySkuData(null, it, chinawalletData))
        }

        walletGoldBuyAdapter?.notifyDataSetChanged()

        // Billing is connected only outside China, so skuDetails and firstSku stay null there.
        if (!BaseApplication.isChina()) {
            initBilling()
        }

        // The answer arrives in isFirstRechargeLiveData, which sets the visibility of cardFirst.
        mViewModel.isFirstRecharge()


    }

    private fun initViewModel() {

        GoldManager.getInstance().mGoldLiveData.observe(this) {
            mBinding.tvGold.text = it.gold.toString()
            mBinding.tvGoldBean.text = it.goldBean.toString()
        }


        // For a first top-up the region decides the payment path; otherwise the path follows
        // whichever of skuDetails or chinawalletData is set.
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
                // Loading is dismissed only on failure here; on success it stays until a payment
                // result observer or the billing listener dismisses it.
                dismissLoading()
                ToastUtils.showShort(it.resultMsg)
            }
        }

        // Loading is hidden for every result, but the wallet is refreshed and the event logged
        // only when the server returns true.
        mViewModel.mGooglePayLiveData.observe(this, {
            dismissLoading()
            if (it.isSuccess()) {
                if (it.data == true) {
                    GoldManager.getInstance().getWalletData()
                    if (isFirst) {
                        mBinding.cardFirst.visibility = View.GONE
                    }
                    AnalyticsUtils.logEvent(
                        "mine_wallet_success",
                        "我的弹窗展示_我的钱包按钮点击_充值成功"
                    )
                }
            }
        })



        WholeManager.getInstance().weChatPayResult.observe(this, {
            dismissLoading()
            // Only a result of exactly 0 counts as a successful WeChat payment; null or any other
            // code just dismisses loading.
            if (it != null && it == 0) {
                ToastUtils.showShort(getString(R.string.success))
                GoldManager.getInstance().getWalletData()
                if (isFirst) {
                    mBinding.cardFirst.visibility = View.GONE
                }
            }
        })

        mViewModel.isFirstRechargeLiveData.observe(this, {

            // The card is hidden only on a successful result whose data is true; errors leave it
            // visible.
            mBinding.cardFirst.visibility = if (it.isSuccess() && it.data == true) {
                View.GONE
            } else {
                View.VISIBLE
            }
        })
    }

    private fun initView() {

        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // The VIP entry is hidden for VIP users and when the remaining days are exactly 0; a null
        // day count shows the entry with 0.
        if (!UserManager.getInstanct().isVip) {
            val servenVipResidueDays = UserManager.getInstanct().mUserInfoData?.servenVipResidueDays
            if (servenVipResidueDays != null && servenVipResidueDays == 0) {
                mBinding.llOpenVip.visibility = View.GONE
            } else {
                mBinding.tvEndDay.text =
                    String.format(
                        getString(R.string.day_end),
                        UserManager.getInstanct().mUserInfoData?.servenVipResidueDays
                            ?: 0
                    )
            }
        } else {
            mBinding.llOpenVip.visibility = View.GONE
        }



        // Two packages per row.
        mBinding.goldRecycleview.layoutManager = GridLayoutManager(this, 2)
        walletGoldBuyAdapter = WalletGoldBuyAdapter(goldList)

        mBinding.goldRecycleview.adapter = walletGoldBuyAdapter
        mBinding.goldRecycleview.addItemDecoration(WalletItemDecoration())


        // An entry with neither a Play sku nor WeChat data does nothing, for example a Play entry
        // whose sku is still null.
        walletGoldBuyAdapter?.setOnItemClickListener { adapter, view, position ->
            isFirst = false
            goldList.get(position).sku?.let {
                showLoading()
                skuDetails = it
                mViewModel.getOrder(
                    PayType.GooglePay.value,
                    it.sku
                )
            }
            goldList[position].chinaVipData?.let {
                showLoading()
                chinawalletData = it
                mViewModel.getOrder(
                    PayType.Wechat.value,
                    it.id
                )

            }
        }

        mBinding.rlCommonProblem.setOnClickListener {
            startActivity(Intent(this, WalletCommonProblemActivity::class.java))
        }

        mBinding.rlGoldExchange.setOnClickListener {
            startActivity(Intent(this, WalletGoldExchangeActivity::class.java))
        }//我的收益页面

        mBinding.llIncome.setOnClickListener {
            startActivity(Intent(this, MyIncomeActivity::class.java))
        }
        mBinding.rlMyIncome.setOnClickListener {
            startActivity(Intent(this, MyIncomeActivity::class.java))
        }//交易记录

        mBinding.rlTradingRecord.setOnClickListener {
            startActivity(Intent(this, WalletTradingRecordActivity::class.java))
        }

        mBinding.rlGuild.setOnClickListener {
            if (UserManager.getInstanct().mUserInfoData?.sociatyUser == null) {
                showJoinGuide()
            } else {
                startActivity(Intent(this, MyGuildActivity::class.java))
            }
        }

        // No loading indicator is shown for this path, unlike the grid taps.
        mBinding.llFirst.setOnClickListener {
            isFirst = true

            if (BaseApplication.isChina()) {
                mViewModel.getOrder(PayType.Wechat.value, firstTopUp)
            } else {
                firstSku?.let {
                    mViewModel.getOrder(
                        PayType.GooglePay.value,
                        it.sku
                    )
                }
            }

        }

        if (BaseApplication.isChina()) {
            mBinding.tvFirstPrice.text = getString(R.string.first_price_china)
        }

        mBinding.llOpenVip.setOnClickListener(WalletVipClickListener(this))


    }

    private fun showJoinGuide() {
        val dialog = GuildInviteCodeDialog()
        dialog.successListener {
            startActivity(Intent(this, MyGuildActivity::class.java))
        }
        dialog.show(supportFragmentManager, "GuildInviteCodeDialog")
    }

    /**
     * Builds the WeChat request from the order returned by getOrder; if orderData is null, the
     * order fields are sent as null.
     */
    private fun toChinaPay() {
        val api = WXAPIFactory.createWXAPI(this, null)
        api.registerApp("YOUR_WECHAT_APP_ID")
        val request = PayReq()
        request.appId = "YOUR_WECHAT_APP_ID"
        request.partnerId = "YOUR_WECHAT_PARTNER_ID"
        request.prepayId = orderData?.prepayId
        request.packageValue = "Sign=WXPay"
        request.nonceStr = orderData?.orderNo
        request.timeStamp = orderData?.timeStamp
        request.sign = "MD5"
        api.sendReq(request)
    }

    private fun initBilling() {
        // Receives results of launchBillingFlow. Bought items go on to be consumed; any other
        // state or an error only hides the loading indicator.
        val purchasesUpdatedListener =
            PurchasesUpdatedListener { billingResult, purchases ->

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



        // Pending purchases are enabled, so the PENDING state can reach both listeners.
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()


        // The connection is asynchronous; product details and owned purchases are queried only
        // after setup reports OK.
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready. You can query purchases here.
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

    /**
     * Requests INAPP details for every grid product plus firstTopUp. SkuDetailsResponseHandler
     * receives this activity so it can work with its internal fields.
     */
    fun querySkuDetailsAsync() {

        val params = SkuDetailsParams.newBuilder()


        val skus = arrayListOf<String>()
        skus.addAll(skuList)
        skus.add(firstTopUp)

        params.setSkusList(skus).setType(BillingClient.SkuType.INAPP)
        billingClient?.querySkuDetailsAsync(params.build(), SkuDetailsResponseHandler(this))
    }


    /**
     * Launches the Play purchase sheet for firstSku or skuDetails, depending on isFirst. Its
     * outcome comes back to the PurchasesUpdatedListener set in initBilling.
     */
    private fun toPay() {

        if (isFirst) {
            firstSku?.let {
                val flowParams = BillingFlowParams.newBuilder()

                    .setSkuDetails(it)
                    .build()
                billingClient?.launchBillingFlow(this, flowParams)

            }


        } else {
            skuDetails?.let {
                val flowParams = BillingFlowParams.newBuilder()

                    .setSkuDetails(it)
                    .build()
                billingClient?.launchBillingFlow(this, flowParams)

            }
        }
    }




    /**
     * Consuming the purchase lets the same coin product be bought again. ConsumeResponseHandler
     * gets the activity and the purchase to handle the consume result.
     */
    private fun handlePurchase(purchase: Purchase) {
        // Purchase retrieved from BillingClient#queryPurchasesAsync or the PurchasesUpdatedListener.

        val consumeParams =
            ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
        billingClient?.consumeAsync(consumeParams, ConsumeResponseHandler(this, purchase))
    }


}
