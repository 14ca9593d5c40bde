/*
 * Shows a wallet screen: a balance from GoldManager's live data, today's and history income from
 * MineViewModel, and a price with a signed percentage from BlockchainManager's live data. It also
 * has two buttons that open other screens and a two-tab pager of record fragments. initConfig
 * registers the observers first, then builds the views, and only then fires the data requests that
 * those observers render.
 */
package com.velvotec.knoknok.mine.ui.assets

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.common.utils.StringUtil
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.IntentUtils
import com.velvotec.knoknok.databinding.ActivityAssetsKsbBinding
import com.velvotec.knoknok.manger.BlockchainManager
import com.velvotec.knoknok.manger.GoldManager
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.ui.ConsumeJournalFragment
import com.velvotec.knoknok.mine.ui.RecordTradingFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class AssetsKSBActivity : BaseActivityKt() {
    /**
     * The first read inflates the layout and calls setContentView, so no separate setContentView
     * call is needed; that first read happens inside initViewModel.
     */
    private val mBinding: ActivityAssetsKsbBinding by lazy {
        ActivityAssetsKsbBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /**
     * Filled once in initView; the pager adapter and the offscreen limit both read their size from
     * it.
     */
    private val fragmentList = mutableListOf<Fragment>()

    private val mViewModel: MineViewModel by viewModel()

    override fun initConfig(savedInstanceState: Bundle?) {
        initViewModel()
        initView()
        initData()
    }




    private fun initViewModel() {
        GoldManager.getInstance().mGoldLiveData.observe(this) {
            //ks币数量赋值
            mBinding.tvKSB.text = "${it.goldBean}"
        }

        mViewModel.incomeLiveData.observe(this) {
            // Both income fields change only when the result succeeded and carries data; otherwise
            // the previous text stays.
            if (it.isSuccess && (it.data != null)) {
                mBinding.tvToday.text = "${it.data?.todayIncome}"
                mBinding.tvHistory.text = "${it.data?.historyIncome}"
            }
        }
        BlockchainManager.getInstanct().mKKCInfoLiveData.observe(this) {
            mBinding.tvPrice.text = String.format(getString(R.string.kkc_to_usdt), it.price.toString())
            // Negative values already carry their own minus sign, so only zero or positive values
            // get a "+" prefix; for 1.5 the text is "+" followed by StringUtil's two-decimal
            // string and then "%".
            val tendency = if (it.tendency < 0) {
                "${StringUtil.keepTwoDecimalPlaces(it.tendency)}%"
            } else {
                "+${StringUtil.keepTwoDecimalPlaces(it.tendency)}%"
            }
            mBinding.tvIncrease.text = tendency
        }
    }

    private fun initData() {
        GoldManager.getInstance().getWalletData()
        mViewModel.getMyIncome()

    }


    private fun initView() {
        mBinding.toolbar.apply {
            setNavigationOnClickListener {
                finish()
            }
        }

        mBinding.apply {
            // Shows a price of "0" until BlockchainManager's live data first emits.
            tvPrice.text = String.format(getString(R.string.kkc_to_usdt), "0")
            llExchange.setOnClickListener {
                KSBToKscActivity.toKSBToKscActivity(this@AssetsKSBActivity)
            }
            llWithdrawal.setOnClickListener {
                KSBToKKCActivity.toKSBToKKCActivity(this@AssetsKSBActivity)
            }

            // Order matters: position 0 is ConsumeJournalFragment with isConsume 0, and position 1
            // is RecordTradingFragment with exchangeType 0, matching the tab labels set below.
            fragmentList.add(ConsumeJournalFragment().apply {
                arguments = Bundle().apply {
                    putInt("isConsume", 0)
                }
            })
            fragmentList.add(RecordTradingFragment().apply {
                arguments = Bundle().apply {
                    putInt("exchangeType", 0)
                }
            })

            viewPager2.adapter = object : FragmentStateAdapter(this@AssetsKSBActivity) {
                override fun getItemCount(): Int {
                    return fragmentList.size
                }

                // Returns the prebuilt instances from fragmentList instead of creating a new
                // fragment on each call.
                override fun createFragment(position: Int): Fragment {
                    return fragmentList[position]
                }
            }
            // Setting the limit to the list size, which is 2, keeps both pages alive while the
            // user switches tabs.
            viewPager2.offscreenPageLimit = fragmentList.size


            TabLayoutMediator(tabLayout, viewPager2) { tab, position ->
                if (position == 0) tab.text = getString(R.string.assets_incomee)
                else tab.text = getString(R.string.assets_expenditure)

            }.attach()

            ivQa.setOnClickListener {
                IntentUtils.toBrowser(
                    this@AssetsKSBActivity,
                    "https://links.example/support"
                )
            }
        }
    }

    /**
     * Uses light status-bar text on the dark background colour, and fits the content to the system
     * windows.
     */
    override fun setStatusBarColor() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.color_dark_bg)
            .fitsSystemWindows(true)
            .keyboardEnable(true)
            .init()
    }

    companion object {

        /**
         * The only entry point to this screen; it passes no extras.
         */
        fun toAssetsKSBActivity(context: Context) {
            context.startActivity(Intent(context, AssetsKSBActivity::class.java))
        }
    }

}
