/*
 * Runs a lottery purchase dialog that shows a prize grid and a scrolling marquee, then sells one
 * Google Play in-app product. On start it registers LiveData observers, builds the views, and then
 * requests lottery items and marquee entries while connecting the billing client. A purchase moves
 * through a fixed chain: the button creates a server order, the order response launches the
 * billing flow, the purchase callback consumes the purchase, and the server validates it with the
 * order number. The fragment fields skuDetails and orderNo carry state between these asynchronous
 * steps, and every path that ends the chain hides the loading indicator.
 */
package com.velvotec.knoknok.party.ui

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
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
import com.blankj.utilcode.util.ToastUtils
import com.velvotec.common.base.ui.BaseDialogFragmentKt
import com.velvotec.common.net.BaseResp
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.DialogPartySpreeBinding
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.data.OrderData
import com.velvotec.knoknok.mine.data.PayType
import com.velvotec.knoknok.party.PartyViewModel
import com.velvotec.knoknok.party.adapter.PartySpreeAdapter
import com.velvotec.knoknok.party.data.AccessType
import com.velvotec.knoknok.party.data.LotteryData
import com.velvotec.knoknok.party.data.MarqueeData
import com.orhanobut.logger.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel

class PartySpreeDialog : BaseDialogFragmentKt<DialogPartySpreeBinding>() {

    /**
     * Obtained from the activity's ViewModelProvider, so lottery, marquee and firstTopUp state is
     * shared with the activity and any other fragment that uses the same provider.
     */
    lateinit var mViewModel: PartyViewModel
    /**
     * Scoped to this dialog through Koin, unlike mViewModel; it handles the order-creation and
     * payment-validation calls.
     */
    private val mMineViewModel: MineViewModel by viewModel()

    private var adapter: PartySpreeAdapter? = null
    /**
     * Handed to the adapter by reference, so it is refilled in place and then followed by
     * notifyDataSetChanged.
     */
    private val mList = ArrayList<LotteryData>()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): DialogPartySpreeBinding {
        return DialogPartySpreeBinding.inflate(inflater, container, attachToRoot)
    }

    /**
     * Observers are registered and the adapter is built before initData fires any request, so no
     * response arrives before it can be handled; mViewModel also has to be assigned before
     * initData reads it.
     */
    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initData() {
        mViewModel.getLottery()
        initBilling()

        mViewModel.getMarquee(AccessType.Lottery.value)
    }

    private fun initViewModel() {
        mViewModel =
            ViewModelProvider(requireActivity()).get(PartyViewModel::class.java)
        mViewModel.lotteryLiveData.observe(this, object : Observer<BaseResp<List<LotteryData>>> {
            override fun onChanged(resp: BaseResp<List<LotteryData>>) {
                if (resp.isSuccess) {
                    // A null or empty result returns early, so the grid keeps the items it already
                    // had.
                    if ((resp.data == null) || (resp.data?.size == 0)) return
                    mList.clear()
                    mList.addAll(resp.data!!)
                    adapter?.notifyDataSetChanged()
                }
            }
        })

        mMineViewModel.mOrderLiveData.observe(this, object : Observer<BaseResp<OrderData>> {
            override fun onChanged(resp: BaseResp<OrderData>) {
                if (resp.isSuccess) {
                    // The order number is stored before toPay because handlePurchase reads it
                    // later, after the billing flow returns.
                    orderNo = resp.data?.orderNo
                    toPay()
                } else {
                    dismissLoading()
                    ToastUtils.showShort(resp.resultMsg)
                }
            }
        })

        // This is the last step of the purchase chain. Only a successful response whose data is
        // true closes the dialog; any other result just hides the loading indicator.
        mMineViewModel.mGooglePayLiveData.observe(this, object : Observer<BaseResp<Boolean>> {
            override fun onChanged(resp: BaseResp<Boolean>) {
                dismissLoading()
                if (resp.isSuccess && (resp.data == true)) {
                    ToastUtils.showShort(getString(R.string.spreed_success))
                    // Because mViewModel is activity-scoped, the activity can observe this flag
                    // after the dialog is gone.
                    mViewModel.firstTopUp.value = true
                    dismiss()
                }
            }
        })

        mViewModel.marqueeLiveData.observe(this,
            object : Observer<BaseResp<List<MarqueeData>>> {
                override fun onChanged(resp: BaseResp<List<MarqueeData>>) {
                    if (resp.isSuccess && (resp.data != null)) {
                        // Clearing the flipper first stops repeated emissions from adding
                        // duplicate marquee lines.
                        mBinding.viewFlipper.removeAllViews()
                        for (data in resp.data!!) {
                            val tv = TextView(requireContext())
                            tv.text = String.format(
                                getString(R.string.spree_marquee),
                                data.userName,
                                data.worth,
                                data.giftName
                            )
                            tv.setTextColor(Color.parseColor("#222222"))
                            tv.textSize = 12f
                            tv.setLines(1)
                            tv.ellipsize = TextUtils.TruncateAt.END
                            mBinding.viewFlipper.addView(tv)
                        }
                        mBinding.viewFlipper.startFlipping()
                    }
                }
            })
    }


    private fun initView() {
        mBinding.viewFlipper.isAutoStart = true
        // Each marquee line stays visible for 3000 ms before the flipper moves on.
        mBinding.viewFlipper.flipInterval = (3000)
        mBinding.viewFlipper.setInAnimation(
            requireContext(),
            R.anim.match_voice_topic_in
        )
        mBinding.viewFlipper.setOutAnimation(
            requireContext(),
            R.anim.match_voice_topic_out
        )

        // 列表
        mBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        // The adapter and the observer share mList, so items that arrive later show up without a
        // new adapter.
        adapter = PartySpreeAdapter(mList)
        mBinding.recyclerView.adapter = adapter

        // 提交
        mBinding.btnSign.setOnClickListener {
            // Clicks do nothing until the SKU query has stored product details, so an order is
            // never created for a product that cannot be shown.
            if (skuDetails == null) return@setOnClickListener
            showLoading()
            mMineViewModel.getLotteryOrder(PayType.GooglePay.value)
        }
    }


    /* ===================== 内购 ===================== */

    var billingClient: BillingClient? = null
    private fun initBilling() {
        billingClient = BillingClient.newBuilder(requireContext())
            .setListener(object : PurchasesUpdatedListener {
                override fun onPurchasesUpdated(
                    billingResult: BillingResult,
                    list: MutableList<Purchase>?
                ) {
                    // Any response other than OK with a list, including a user cancel, only logs
                    // the code and hides the loading indicator.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                        for (purchase in list) {
                            handlePurchase(purchase)
                        }
                    } else {
                        Logger.e("${billingResult.responseCode}## ${billingResult.debugMessage}")
                        dismissLoading()
                    }
                }
            })
            .enablePendingPurchases()
            .build()
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Product details are requested only after the connection reports OK; otherwise
                // skuDetails stays null and the button stays inert.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    querySkuDetailsAsync()
                } else {
                    Logger.e("${billingResult.responseCode}## ${billingResult.debugMessage}")
                }
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    var skuDetails: SkuDetails? = null
    /**
     * Queries a single in-app SKU. If the list holds several entries, the loop keeps only the last
     * one.
     */
    fun querySkuDetailsAsync() {
        val skuList = ArrayList<String>()
        skuList.add("super_coin_001")
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)
        billingClient?.querySkuDetailsAsync(params.build(),
            SkuDetailsResponseListener { billingResult, skuDetailsList ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                    for (skuDetails in skuDetailsList) {
                        this.skuDetails = skuDetails
                    }
                } else {
                    ToastUtils.showShort("${billingResult.responseCode} ${billingResult.debugMessage}")
                }
            }
        )
    }

    // 订单号
    var orderNo: String? = null

    private fun toPay() {
        // This runs only after an order exists, and it depends on skuDetails still being set from
        // the earlier query.
        if (skuDetails == null) return
        val flowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails!!)
            .build()
        billingClient?.launchBillingFlow(
            requireActivity(), flowParams
        )
    }

    /**
     * Consuming the purchase lets the same in-app product be bought again. Validation with the
     * server starts only after the consume succeeds.
     */
    private fun handlePurchase(purchase: Purchase) {
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        billingClient?.consumeAsync(
            consumeParams,
            object : ConsumeResponseListener {
                override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // Validation needs the order number from the order step; without it the
                        // consumed purchase is not sent to the server.
                        if (orderNo != null) {
                            mMineViewModel.googlePayValidate(
                                purchaseToken,
                                purchase.skus[0],
                                orderNo!!
                            )
                        }
                    } else {
                        dismissLoading()
                    }
                }
            }
        )
    }

    companion object {
        const val TAG = "PartySpreeDialog"
    }
}
