/*
 * A bottom-sheet dialog that sells coin packs, paying through WeChat Pay when
 * BaseApplication.isChina() is true and through Google Play Billing otherwise. Tapping a grid item
 * or the first top-up row first asks MineViewModel for an order. When mOrderLiveData reports
 * success, the stored orderData is routed to toChinaPay or toPay. A Google purchase returns
 * through the PurchasesUpdatedListener, is consumed in handlePurchase and is then checked by
 * googlePayValidate, whose result refreshes the wallet and calls the listener. The isFirst,
 * skuDetails, chinaVipData and orderData fields are shared between click handlers and asynchronous
 * callbacks, so a tap must set them before its order result arrives.
 */
package com.velvotec.knoknok.mine.ui

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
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
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.base.BaseApplication
import com.velvotec.knoknok.databinding.SheetDialogRechargeBinding
import com.velvotec.knoknok.manger.GoldManager
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.manger.WholeManager
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.adapter.RechargeAdapter
import com.velvotec.knoknok.mine.data.OrderData
import com.velvotec.knoknok.mine.data.PayType
import com.velvotec.knoknok.mine.data.RechargeChinaData
import com.velvotec.knoknok.mine.data.RechargeData
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The binding is built by getViewBinding and filled in by initConfig.
 */
class RechargeSheetDialog : BaseSheetFragmentKt<SheetDialogRechargeBinding>() {
    internal val mViewModel by viewModel<MineViewModel>()
    lateinit var rechargeAdapter: RechargeAdapter
    /**
     * Holds six fixed packs added by initData; querySkuDetailsAsync fills their sku fields by
     * position, indexes 0 to 5.
     */
    internal val mList: MutableList<RechargeData> = mutableListOf()
    /**
     * The Google pack that was last tapped; toPay launches it, and handlePurchase sends its sku
     * for checking when isFirst is false.
     */
    var skuDetails: SkuDetails? = null
    /**
     * Set to the last entry of the queried SkuDetails list and used for the first top-up row
     * outside China.
     */
    internal var firstSku: SkuDetails? = null

    //创建一个 BillingClient 实例
    var billingClient: BillingClient? = null

    //是否是俩倍
    private var isFirst = false

    //订单数据
    var orderData: OrderData? = null

    /**
     * Sent as the product id for the first top-up in China, and used as the product name in
     * checking whenever isFirst is true.
     */
    internal val firstTopUp = "150_coins_first"

    /**
     * Set by a grid tap in China; while it is non-null, a successful order with isFirst false also
     * runs toChinaPay.
     */
    var chinaVipData: RechargeChinaData? = null

    /**
     * Runs after a successful Google check or a WeChat result of 0; it does nothing by default.
     */
    var listener: () -> Unit = { }
    /**
     * showDialog calls this before show, so the callback is in place before any payment result can
     * arrive.
     */
    fun paySuccess(e: () -> Unit) {
        this.listener = e
    }


    override fun getViewBinding(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToRoot: Boolean
    ): SheetDialogRechargeBinding {
        return SheetDialogRechargeBinding.inflate(inflater, container, attachToRoot)
    }


    /**
     * The order matters: initView creates the lateinit rechargeAdapter that initData calls
     * notifyDataSetChanged on.
     */
    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }


    private fun initViewModel() {
        GoldManager.getInstance().mGoldLiveData.observe(this) {
            mBinding.tvCoin.text = it.gold.toString()
        }
        // With isFirst true, the region picks the payment path. Otherwise each selected item that
        // is non-null starts its own path. A failed order hides the loading view and shows the
        // server message.
        mViewModel.mOrderLiveData.observe(this) {
            if (it.isSuccess) {
                orderData = it.data
                if (isFirst) {
                    if(BaseApplication.isChina()){
                        toChinaPay()
                    }else{
                        toPay()
                    }
                } else {
                    if (skuDetails != null) {
                        toPay()
                    }
                    if (chinaVipData != null) {
                        toChinaPay()
                    }

                }
            } else {
                dismissLoading()
                ToastUtils.showShort(it.resultMsg)
            }
        }
        // Loading is hidden on any result, but only success with data true refreshes the wallet,
        // hides the first top-up row if that row was used, and calls the listener.
        mViewModel.mGooglePayLiveData.observe(this) {
            dismissLoading()
            if (it.isSuccess && it.data == true) {
                GoldManager.getInstance().getWalletData()
                if (isFirst) {
                    mBinding.llFirst.visibility = View.GONE
                }
                listener()
            }
        }
        // Only a result code of 0 counts as success here; any other code just hides the loading
        // view.
        WholeManager.getInstance().weChatPayResult.observe(this){
            dismissLoading()
            if (it == 0) {
                ToastUtils.showShort(getString(R.string.success))

                GoldManager.getInstance().getWalletData()
                if (isFirst) {
                    mBinding.llFirst.visibility = View.GONE
                }
                listener()
            }
        }
        mViewModel.isFirstRechargeLiveData.observe(this) {
            // The row stays visible unless the request succeeds with data true, so a failed check
            // still shows it.
            mBinding.llFirst.visibility = if (it.isSuccess && it.data == true) View.GONE else View.VISIBLE
        }

    }

    private fun initView() {
        // Non-VIP users see the remaining day count unless it equals 0. If mUserInfoData is null,
        // null != 0 holds, so the text is formatted with 0.
        if (!UserManager.getInstanct().isVip) {
            if (UserManager.getInstanct().mUserInfoData?.servenVipResidueDays != 0) {
                mBinding.tvEndDay.text =
                        String.format(
                                getString(R.string.day_end),
                                UserManager.getInstanct().mUserInfoData?.servenVipResidueDays ?: 0
                        )
            } else {
                mBinding.llOpenVip.visibility = View.GONE
            }
        } else {
            mBinding.llOpenVip.visibility = View.GONE
        }

        // Packs are laid out in three columns, so the six packs fill two rows.
        mBinding.recycleView.layoutManager = GridLayoutManager(requireActivity(), 3)
        rechargeAdapter = RechargeAdapter(mList)
        mBinding.recycleView.adapter = rechargeAdapter
        // Clearing isFirst sends the later order result down the single-pack path. Outside China
        // items carry only sku, and in China they carry only chinaData, so each tap makes one
        // getOrder call.
        rechargeAdapter.setOnItemClickListener { _, _, position ->
            isFirst = false
            mList[position].sku?.let {
                showLoading()
                skuDetails = it
                mViewModel.getOrder(PayType.GooglePay.value, it.sku)
            }
            mList[position].chinaData?.let {
                showLoading()
                chinaVipData=it
                mViewModel.getOrder(PayType.Wechat.value, it.id)
            }

        }
        mBinding.llFirst.setOnClickListener {
            // Outside China, nothing happens until querySkuDetailsAsync has set firstSku.
            isFirst = true
            if(BaseApplication.isChina()){
                mViewModel.getOrder(PayType.Wechat.value, firstTopUp)
            }else{
                firstSku?.let {
                    mViewModel.getOrder(PayType.GooglePay.value, it.sku)
                }
            }

        }
        // In China no SkuDetails are queried, so the price comes from a string resource instead of
        // the store.
        if(BaseApplication.isChina()){
            mBinding.tvFirstPrice.text=getString(R.string.first_price_china)
        }
        // The sheet is dismissed once the VIP screen has been started.
        mBinding.llOpenVip.setOnClickListener {
            requireActivity().startActivity(Intent(requireActivity(), VipActivity::class.java))
            dismiss()
        }
    }





    private fun initData() {
        GoldManager.getInstance().getWalletData()
        mViewModel.isFirstRecharge()
        // Each entry is built from a label, a sku that stays null until the store query fills it,
        // and, in China only, an id with a number.
        mList.add(RechargeData("60 Coins", null,if(BaseApplication.isChina())RechargeChinaData("60_coins",6)else null))
        mList.add(RechargeData("120 Coins", null,if(BaseApplication.isChina())RechargeChinaData("120_coins",12)else null))
        mList.add(RechargeData("300 Coins", null, if(BaseApplication.isChina())RechargeChinaData("300_coins",30)else null))
        mList.add(RechargeData("1200 Coins", null, if(BaseApplication.isChina())RechargeChinaData("1200_coins",120)else null))
        mList.add(RechargeData("3000 Coins", null, if(BaseApplication.isChina())RechargeChinaData("3000_coins",300)else null))
        mList.add(RechargeData("6000 Coins", null,  if(BaseApplication.isChina())RechargeChinaData("6000_coins",600)else null))
        rechargeAdapter.notifyDataSetChanged()

        // Billing starts only after mList is filled, since the SKU query callback writes into
        // mList[0] to mList[5].
        if(!BaseApplication.isChina()){
            // 微信支付不需要 Google 结算，此处只在非中国区初始化
            initBilling()
        }
    }

    /**
     * The request is built from orderData: prepayId, orderNo used as the nonce, and timeStamp. If
     * orderData is null, these fields are null.
     */
    private fun toChinaPay(){
        val requestApi = WXAPIFactory.createWXAPI(requireActivity(), null)
        requestApi.registerApp("YOUR_WECHAT_APP_ID")
        val req1 = PayReq()
        req1.appId = "YOUR_WECHAT_APP_ID"
        req1.partnerId = "YOUR_WECHAT_PARTNER_ID" //微信支付商户号
        req1.prepayId = orderData?.prepayId //预支付交易会话ID
        req1.packageValue = "Sign=WXPay"
        req1.nonceStr = orderData?.orderNo //随机字符串
        req1.timeStamp = orderData?.timeStamp //时间
        req1.sign = "MD5" //签名
        requestApi.sendReq(req1)
    }

    /**
     * Purchase updates reach this listener; only OK with a non-null list forwards each purchase to
     * handlePurchase, and other codes are only logged.
     */
    private fun initBilling(){
        val purchasesUpdatedListener =
                PurchasesUpdatedListener { billingResult, purchases ->
                    // 处理购买结果
                    when (billingResult.responseCode) {
                        BillingClient.BillingResponseCode.USER_CANCELED -> Logger.e("USER_CANCELED")
                        BillingClient.BillingResponseCode.OK -> if (purchases != null) {
                            for (purchase in purchases) {
                                handlePurchase(purchase)
                            }
                        }
                        BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> Logger.e("ITEM_ALREADY_OWNED")
                        else -> Logger.e("ITEM_ALREADY_OWNED")
                    }
                }

        //创建一个 BillingClient 实例
        billingClient = BillingClient.newBuilder(requireContext())
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build()
        // 使用谷歌支付服务建立连接
        billingClient?.startConnection(object : BillingClientStateListener {
            // SKU and purchase queries run only after setup reports OK, because both need a
            // connected client.
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // 服务连接成功
                    querySkuDetailsAsync()
                    // 查询购买情况
                    queryPurchasesAsync();
                } else {
                    Logger.e(billingResult.responseCode.toString() + "## " + billingResult.debugMessage);
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Purchases already marked PURCHASED, including ones left over from an earlier session, go
     * through the same consume-then-check path. PENDING purchases are only logged.
     */
    fun queryPurchasesAsync() {
        billingClient?.queryPurchasesAsync(BillingClient.SkuType.INAPP) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                for (purchase in purchases) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        handlePurchase(purchase);
                    } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                        // 处理购买结果等待状态的回调，一般为银行卡支付，需要等待结果
                        Logger.e("PENDING")
                    }
                }
            }
        }
    }

    /**
     * The six ids are asked for as one-time in-app products. The results are mapped onto mList by
     * position.
     */
    fun querySkuDetailsAsync() {
        val skuList: MutableList<String> = ArrayList()
        skuList.add("60_coins")
        skuList.add("120_coins")
        skuList.add("300_coins")
        skuList.add("1200_coins")
        skuList.add("3000_coins")
        skuList.add("6000_coins")
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)
        billingClient?.querySkuDetailsAsync(params.build()) { responseCode, skuDetailsList ->
            // Process the result.
            when (responseCode.responseCode) {
                BillingClient.BillingResponseCode.OK -> {

                    skuDetailsList?.let {
                        //第一次充值没有了
                        firstSku = it[it.size - 1]
                        mList[0].sku = it[0]
                        mList[1].sku = it[1]
                        mList[2].sku = it[2]
                        mList[3].sku = it[3]
                        mList[4].sku = it[4]
                        mList[5].sku = it[5]
                        mBinding.tvFirstPrice.text = skuDetailsList[it.size - 1].price
                        rechargeAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    private fun toPay() {
        // The pack is chosen by isFirst. If the needed SkuDetails has not been loaded, the method
        // returns without launching the flow.
        val billingFlowParams: BillingFlowParams = if (isFirst) {
            if (firstSku != null) {
                BillingFlowParams.newBuilder()
                    .setSkuDetails(firstSku!!)
                    .build()
            } else {
                return
            }
        } else {
            if (skuDetails != null) {
                BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails!!)
                    .build()
            } else {
                return
            }
        }
        billingClient?.launchBillingFlow(requireActivity(), billingFlowParams)
    }

   /**
    * Consuming lets the same product be bought again. The check uses the token from the consume
    * callback, the product chosen by isFirst, and the order number, with empty strings for missing
    * values.
    */
   internal fun handlePurchase(purchase: Purchase) {
        // 消耗此次购买
        val consumParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
        billingClient?.consumeAsync(consumParams) { _, purchaseToken ->
            mViewModel.googlePayValidate(
                    purchaseToken,
                    (if (isFirst) firstTopUp else skuDetails?.sku) ?: ""
                    , orderData?.orderNo ?: ""
            )
        }
    }

    companion object {
        const val TAG = "RechargeSheetDialog"

        /**
         * Creates the dialog, sets the success callback, then shows it under TAG.
         */
        fun showDialog(fragmentManager: FragmentManager, e: () -> Unit) {
            val dialog = RechargeSheetDialog()
            dialog.paySuccess(e)
            dialog.show(fragmentManager, TAG)
        }
    }

}
