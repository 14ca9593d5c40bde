/*
 * Shows the user's KSC balance and the KKC price with its trend, and hosts two record pages in
 * tabs. initConfig first registers LiveData observers on the gold and blockchain managers, then
 * builds the toolbar, pager and buttons, and finally asks GoldManager for fresh wallet data, so
 * the response updates the views already bound. The binding is created lazily, and its first
 * access is what sets the content view. The buttons open a recharge sheet, the KKC-to-KSC screen
 * or a browser help page.
 */
package com.velvotec.knoknok.mine.ui.assets

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.common.utils.StringUtil
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.AnalyticsUtils
import com.velvotec.knoknok.common.utils.IntentUtils
import com.velvotec.knoknok.databinding.ActivityAssetsKscBinding
import com.velvotec.knoknok.manger.BlockchainManager
import com.velvotec.knoknok.manger.GoldManager
import com.velvotec.knoknok.mine.ui.ConsumeJournalFragment
import com.velvotec.knoknok.mine.ui.RechargeSheetDialog
import com.velvotec.knoknok.mine.ui.RecordTradingFragment

class AssetsKSCActivity : BaseActivityKt() {

    //通过反射调用 inflate 生成布局并设置为内容视图
    private val mBinding: ActivityAssetsKscBinding by lazy {
        val binding = ActivityAssetsKscBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityAssetsKscBinding
        setContentView(binding.root)
        binding
    }

    /**
     * Holds the pager's pages in tab order. initView fills it once and the adapter reads it, so
     * index 0 is the exchange record and index 1 is the consume journal.
     */
    private val fragmentList = mutableListOf<Fragment>()

    /**
     * Runs the three setup steps in a fixed order: observe, build views, then request data.
     */
    override fun initConfig(savedInstanceState: Bundle?) {
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {
        //钱包的变化
        GoldManager.getInstance().mGoldLiveData.observe(this) { walletData ->
            mBinding.tvKSC.text = walletData.gold.toString()
        }
        //kkc的变化
        BlockchainManager.getInstanct().mKKCInfoLiveData.observe(this) { data ->
            mBinding.tvPrice.text =
                String.format(getString(R.string.kkc_to_usdt), data.price.toString())

            // Zero and positive trends get an explicit plus sign, and negative ones are shown as
            // formatted. For example, tendency 3.456 becomes "+" followed by the two-decimal text
            // and "%".
            val header = if (data.tendency < 0) {
                StringUtil.keepTwoDecimalPlaces(data.tendency) + "%"
            } else {
                "+" + StringUtil.keepTwoDecimalPlaces(data.tendency) + "%"
            }
            mBinding.tvIncrease.text = header
        }

    }

    private fun initData() {
        //获取钱包信息
        GoldManager.getInstance().getWalletData()
    }


    private fun initView() {

        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // Placeholder price that stays until the KKC LiveData delivers a real value.
        mBinding.tvPrice.text = String.format(getString(R.string.kkc_to_usdt), "0")

        //兑换记录
        val recordTradingFragment = RecordTradingFragment()
        recordTradingFragment.arguments = Bundle().apply {
            // Flag that RecordTradingFragment reads from its arguments. This page is the first
            // tab.
            putInt("exchangeType", 1)
        }
        fragmentList.add(recordTradingFragment)
        //Ksc流水消费记录
        val consumeJournalFragment = ConsumeJournalFragment()
        consumeJournalFragment.arguments = Bundle().apply {
            // Flag that ConsumeJournalFragment reads from its arguments. This page is the second
            // tab.
            putInt("isConsume", 1)
        }
        fragmentList.add(consumeJournalFragment)


        // createFragment returns the prebuilt instances by position, so the page count and order
        // come straight from fragmentList.
        mBinding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragmentList.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragmentList[position]
            }
        }

        // Setting the limit to the page count (2) keeps both pages alive when the user switches
        // tabs.
        mBinding.viewPager2.offscreenPageLimit = fragmentList.size
        // Titles follow the fragmentList order: position 0 gets the income label, and every other
        // position gets the expenditure label.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager2) { tab, position ->
            if (position == 0) {
                tab.text = getString(R.string.assets_incomee)
            } else {
                tab.text = getString(R.string.assets_expenditure)
            }
        }.attach()

        //充值
        mBinding.llLegal.setOnClickListener {
            RechargeSheetDialog().apply {
                // The success callback is set before show, so a completed payment is logged as an
                // analytics event.
                paySuccess {
                    AnalyticsUtils.logEvent(
                        "party_topon_success",
                        "\u8fdb\u5165\u6d3e\u5bf9\u9875\u9762_\u5145\u503c\u5f39\u7a97\u5c55\u793a_\u5145\u503c\u6210\u529f"
                    )
                }
                show(supportFragmentManager, "RechargeSheetDialog")
            }
        }

        //转换kkc
        mBinding.llTokenRecharge.setOnClickListener {
            KKCToKSCActivity.toKKCToKSCActivity(this)
        }

        //说明
        mBinding.ivQa.setOnClickListener {
            val url = "https://links.example/home"
            IntentUtils.toBrowser(this, url)
        }


    }

    /**
     * Light status-bar text over the dark background colour. fitsSystemWindows keeps the content
     * below the status bar, and keyboardEnable lets the layout adjust for the soft keyboard.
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
         * Starts the screen with a plain intent that carries no extras, so all shown data comes
         * from the managers' LiveData.
         */
        fun toAssetsKSCActivity(context: Context) {
            context.startActivity(Intent(context, AssetsKSCActivity::class.java))
        }
    }

}
