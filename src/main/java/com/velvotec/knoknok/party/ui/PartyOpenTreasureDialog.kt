/*
 * Lets the user open treasure boxes once or ten times, paying with gold or raffle tickets, and
 * shows a winners marquee, the top prize, a paged open-record list and a prize grid. initConfig
 * registers the PartyViewModel and GoldManager observers before it sends the first requests, so
 * every response arrives at an observer that is already listening. A tap on an open button starts
 * the box animation and then waits inside a coroutine before it calls openBox on the view model.
 * The result observer then shows a success dialog, sends the user to recharge, or shows a toast.
 * The record and prize panels share one area, and only one of them is shown at a time.
 */
package com.velvotec.knoknok.party.ui

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.AnalyticsUtils
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.SheetDialogPartyOpenTreasureBinding
import com.velvotec.knoknok.manger.GoldManager
import com.velvotec.knoknok.mine.ui.MineSheetDialog
import com.velvotec.knoknok.mine.ui.RechargeSheetDialog
import com.velvotec.knoknok.party.PartyViewModel
import com.velvotec.knoknok.party.adapter.PartyBoxAllAdapter
import com.velvotec.knoknok.party.adapter.PartyOpenRecordAdapter
import com.velvotec.knoknok.party.data.AccessType

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import me.jessyan.autosize.internal.CustomAdapt

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * partyId is passed with every open request and defaults to 0. Layout is scaled by height against
 * 667dp through CustomAdapt.
 */
class PartyOpenTreasureDialog(val partyId: Int = 0) :
    BaseSheetFragmentKt<SheetDialogPartyOpenTreasureBinding>(), CustomAdapt {
    private val mViewModel: PartyViewModel by viewModel()

    var partyBoxAllAdapter: PartyBoxAllAdapter? = null
    var partyOpenRecordAdapter: PartyOpenRecordAdapter? = null

    /**
     * True while the raffle checkbox is checked; openBox sends it as 1, otherwise 0.
     */
    private var isUsePrize = false
    /**
     * Page number for the open-record list. It is reset to 1 whenever the record panel opens, so
     * the observer replaces the list instead of appending to it.
     */
    private var recordIndex = 1

    /**
     * Holds the last requested count, so ContinueListener in the success dialog repeats the same
     * count.
     */
    var openTime = 1

    /**
     * The delayed open that is still pending. While it is active, openBox returns at once, so
     * rapid taps cannot queue several requests.
     */
    private var openJob: Job? = null

    /**
     * Frame animation read from ivBox. It stays null until the 500 ms post in initView runs, and
     * the ?. calls in openBox skip animating while it is null.
     */
    var animationDrawable: AnimationDrawable? = null

    companion object {
        const val TAG = "PartyBoxDialog"
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean
    ) = SheetDialogPartyOpenTreasureBinding.inflate(inflater, container, attachToRoot)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore) without the caller's data: close it.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * The order matters here: observers must exist before initData fires the requests that feed
     * them.
     */
    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initData() {
        mViewModel.getMarquee(AccessType.Box.value)
        mViewModel.getMaxGift()
    }

    private fun initViewModel() {
        // Fills both balances from each wallet update. The getWalletData call that follows asks
        // for a refresh, and it is called again after every successful open.
        GoldManager.getInstance().mGoldLiveData.observe(this) {
            mBinding.tvGold.text = it.gold.toString()
            mBinding.tvRaffle.text = it.raffle.toString()
        }
        GoldManager.getInstance().getWalletData()

        mViewModel.marqueeLiveData.observe(this) { res ->
            res.data?.let {
                // Entries are built only when data is non-null and the request succeeded. Each
                // entry becomes one single-line, ellipsized TextView.
                if (res.isSuccess) {
                    for (i in it) {
                        val textView = TextView(requireContext());
                        textView.text =
                            String.format(
                                getString(R.string.box_marquee),
                                i.userName,
                                i.giftName,
                                i.worth
                            )
                        textView.setTextColor(Color.parseColor("#ffffff"));
                        textView.textSize = 12f;
                        textView.setLines(1);
                        textView.ellipsize = TextUtils.TruncateAt.END
                        // Tapping an entry opens the profile sheet for that entry's user, passed
                        // under the "userId" key.
                        textView.setOnClickListener {
                            val dialog = MineSheetDialog()
                            val bundle = Bundle()
                            bundle.putInt("userId", i.userId)
                            dialog.arguments = bundle
                            dialog.show(parentFragmentManager, "MINE_SHEET_DIALOG")
                        }
                        mBinding.viewFlipper.addView(textView)
                    }
                    mBinding.viewFlipper.startFlipping()
                }
            }
        }
        mViewModel.maxGiftLiveData.observe(this) {
            if (it.isSuccess)
                mBinding.tvMax.text =
                    String.format(getString(R.string.max_gift), it.data?.name, it.data?.gold.toString())
        }
        // dismissLoading pairs with the showLoading call in openBox's coroutine, so the loader
        // closes whatever the outcome.
        mViewModel.openBoxLiveData.observe(this) {
            dismissLoading()
            if (it.isSuccess) {
                GoldManager.getInstance().getWalletData()
                it.data?.let {
                    val dialog = PartyOpenBoxSuccessDialog(it)
                    dialog.setBtnListener(object : PartyOpenBoxSuccessDialog.BtnListener {
                        // Both buttons put a fresh open_treasure drawable into ivBox and read
                        // animationDrawable again, so the next open animates from the new
                        // drawable. Continue also reopens with openTime.
                        override fun RogerListener() {
                            mBinding.ivBox.setImageResource(R.drawable.open_treasure)
                            animationDrawable = mBinding.ivBox.drawable as AnimationDrawable
                        }

                        override fun ContinueListener() {
                            mBinding.ivBox.setImageResource(R.drawable.open_treasure)
                            animationDrawable = mBinding.ivBox.drawable as AnimationDrawable
                            openBox(openTime)
                        }
                    })
                    dialog.show(parentFragmentManager, "PartyOpenBoxSuccessDialog")
                }

            } else if (it.code == 4301) {
                //金币不足
                toPay()
            } else {
                ToastUtil.showToastShort(it.resultMsg ?: getString(R.string.fail))
            }
        }
        // Page 1 replaces the list and later pages append to it; null data appends an empty list.
        // hasNext decides whether load-more stays armed or ends.
        mViewModel.openBoxRecordLiveData.observe(this) {
            if (it.isSuccess) {
                if (recordIndex == 1) {
                    partyOpenRecordAdapter?.setList(it.data)
                } else {
                    partyOpenRecordAdapter?.addData(it.data ?: ArrayList())
                }
                if (it.hasNext) {
                    partyOpenRecordAdapter?.loadMoreModule?.loadMoreComplete()
                } else {
                    partyOpenRecordAdapter?.loadMoreModule?.loadMoreEnd(true)
                }
            }
        }
        // Each successful response replaces the whole prize grid.
        mViewModel.boxListLiveData.observe(this) {
            if (it.isSuccess) {
                partyBoxAllAdapter?.setList(it.data)
            }
        }
    }

    private fun initView() {
        // Rotates the marquee entries every 3000 ms with the given in and out animations.
        mBinding.viewFlipper.apply {
            isAutoStart = true
            // 设置定时间隔
            flipInterval = 3000
            // 设置进入动画
            setInAnimation(requireContext(), R.anim.match_voice_topic_in)
            // 设置退出动画
            setOutAnimation(requireContext(), R.anim.match_voice_topic_out)
        }
        mBinding.llTopUp.setOnClickListener {
            toPay()
        }

        // The animation drawable is installed 500 ms after setup. The cast requires open_treasure
        // to be an animation-list drawable.
        mBinding.ivBox.postDelayed(Runnable {
            mBinding.ivBox.setImageResource(R.drawable.open_treasure)
            animationDrawable = mBinding.ivBox.drawable as AnimationDrawable
        }, 500)

        mBinding.llOpenOne.setOnClickListener {
            openBox(1)
        }
        mBinding.llOpenTen.setOnClickListener {
            openBox(10)
        }
        // Swaps the icons and the shown prices: raffle shows 5 and 50, gold shows 20 and 200.
        // These labels are for display only, because openBox sends just the count and the
        // isUsePrize flag.
        mBinding.cbRaffle.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                //抽奖券
                mBinding.ivOne.setImageResource(R.mipmap.party_raffle)
                mBinding.ivTen.setImageResource(R.mipmap.party_raffle)
                mBinding.tvTenGold.text = "50"
                mBinding.tvOneGold.text = "5"
                isUsePrize = true
            } else {
                //金币
                mBinding.ivOne.setImageResource(R.mipmap.wallet_gold)
                mBinding.ivTen.setImageResource(R.mipmap.wallet_gold)
                mBinding.tvTenGold.text = "200"
                mBinding.tvOneGold.text = "20"
                isUsePrize = false
            }
        }
        mBinding.llRaffle.setOnClickListener {
            ToastUtil.showToast(getString(R.string.win_raffle_tip), R.mipmap.toast_1)
        }
        // Opening the record panel hides the prize panel and loads page 1. Tapping again while it
        // is open just closes it.
        mBinding.tvRecord.setOnClickListener {
            if (mBinding.cvPrize.isVisible) {
                mBinding.cvPrize.visibility = View.GONE
            }
            if (mBinding.cvRecord.isVisible) {
                mBinding.cvRecord.visibility = View.GONE
            } else {
                mBinding.cvRecord.visibility = View.VISIBLE
                recordIndex = 1
                mViewModel.openBoxRecord(recordIndex)
            }

        }
        mBinding.tvGotIt.setOnClickListener {
            mBinding.cvRecord.visibility = View.GONE
        }
        // Mirrors the record toggle: the prize panel hides the record panel, and the full prize
        // list is fetched each time the panel opens.
        mBinding.tvPrizeList.setOnClickListener {
            if (mBinding.cvRecord.isVisible) {
                mBinding.cvRecord.visibility = View.GONE
            }
            if (mBinding.cvPrize.isVisible) {
                mBinding.cvPrize.visibility = View.GONE
            } else {
                mBinding.cvPrize.visibility = View.VISIBLE
                mViewModel.getBoxAll()
            }
        }

        mBinding.ivPrizeBack.setOnClickListener {
            mBinding.cvPrize.visibility = View.GONE
        }

        mBinding.rvRecord.layoutManager =
            LinearLayoutManager(requireContext())
        partyOpenRecordAdapter = PartyOpenRecordAdapter()
        mBinding.rvRecord.adapter = partyOpenRecordAdapter
        // Each load-more call moves recordIndex forward before fetching, so the observer sees an
        // index above 1 and appends. preLoadNumber 3 starts loading when three items remain.
        partyOpenRecordAdapter?.loadMoreModule?.setOnLoadMoreListener {
            recordIndex++
            mViewModel.openBoxRecord(recordIndex)
        }
        partyOpenRecordAdapter?.loadMoreModule?.preLoadNumber = 3
        val emptyView =
            LayoutInflater.from(context)
                .inflate(R.layout.no_data_open_box_record, mBinding.rvRecord, false)
        partyOpenRecordAdapter?.setEmptyView(emptyView) //无数据时的布局


        mBinding.rvPrize.layoutManager =
            GridLayoutManager(requireContext(), 3)
        partyBoxAllAdapter = PartyBoxAllAdapter()
        mBinding.rvPrize.adapter = partyBoxAllAdapter
    }


    /**
     * Example: a tap on "ten" sets openTime to 10 and starts the animation at once. After 1720 ms
     * the animation stops, the loader shows, and the request goes out with count 10, the raffle
     * flag and partyId. Because the job runs in lifecycleScope, it is cancelled if the lifecycle
     * ends during the delay. Analytics are logged right away, and any count other than 1 is logged
     * as the ten event.
     */
    fun openBox(time: Int) {
        if (openJob?.isActive == true) return
        openTime = time;
        openJob = lifecycleScope.launch {
            delay(1720)
            animationDrawable?.stop()
            showLoading()
            mViewModel.openBox(time, if (isUsePrize) 1 else 0, partyId)
        }
        animationDrawable?.start()
        if (time == 1) {
            AnalyticsUtils.logEvent("party_enter_box_once", "进入派对_开宝箱入口点击_开一次点击")
        } else {
            AnalyticsUtils.logEvent("party_enter_box_ten", "进入派对_开宝箱入口点击_开十次点击")
        }
    }

    override fun isBaseOnWidth(): Boolean = false

    override fun getSizeInDp(): Float = 667f

    /**
     * The recharge sheet is shown through childFragmentManager, so it belongs to this dialog. Its
     * paySuccess callback only logs an analytics event.
     */
    internal fun toPay() {
        val fragment = RechargeSheetDialog()
        fragment.paySuccess {
            AnalyticsUtils.logEvent(
                "party_enter_box_once_getcoins",
                "进入派对_开宝箱入口点击_开一次点击_购买金币成功"
            )
        }
        fragment.show(childFragmentManager, "RechargeSheetDialog")
    }

}
