/*
 * Shows the EKC balance screen, the KKC price with its trend, and two EKC record lists. On
 * creation it attaches LiveData observers first, builds the views second and asks GoldManager to
 * reload wallet data last, so values from that reload reach observers that are already attached.
 * The balance comes from GoldManager's gold LiveData, while the price and trend come from
 * BlockchainManager's KKC info LiveData. Two EKCRecordFragment pages, with type 0 and type 1, sit
 * in a ViewPager2 whose tabs TabLayoutMediator labels income and expenditure.
 */
package com.velvotec.knoknok.mine.ui.assets

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ktx.immersionBar
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.common.ktx.convertByBigDecimal
import com.velvotec.common.utils.StringUtil
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.IntentUtils
import com.velvotec.knoknok.databinding.ActivityAssetsEkcBinding
import com.velvotec.knoknok.game.ui.EkcDialog
import com.velvotec.knoknok.manger.BlockchainManager
import com.velvotec.knoknok.manger.GoldManager

class AssetsEKCActivity : BaseActivityKt() {
    // Inflates the layout and sets it as the content view on first access
    private val mBinding: ActivityAssetsEkcBinding by lazy {
        ActivityAssetsEkcBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    override fun initConfig(savedInstanceState: Bundle?) {
        initViewModel()
        initView()
        initData()
    }

    private fun initData() {
        GoldManager.getInstance().getWalletData()
    }

    private fun initViewModel() {
        GoldManager.getInstance().mGoldLiveData.observe(this) {
            mBinding.tvEKC.text = it.ekc.convertByBigDecimal()
        }
        BlockchainManager.getInstanct().mKKCInfoLiveData.observe(this) {
            mBinding.tvPrice.text = getString(R.string.kkc_to_usdt).format(it.price.toString())

            // Zero counts as non-negative and gets a "+" prefix. A negative value gets no added
            // sign, so any minus comes only from the formatted number itself.
            val tendency = if (it.tendency < 0) {
                StringUtil.keepTwoDecimalPlaces(it.tendency) + "%"
            } else {
                "+" + StringUtil.keepTwoDecimalPlaces(it.tendency) + "%"
            }
            mBinding.tvIncrease.text = tendency
        }
    }

    private fun initView() {
        mBinding.toolbar.setNavigationOnClickListener { finish() }
        // Placeholder price shown until the KKC info LiveData first emits.
        mBinding.tvPrice.text = getString(R.string.kkc_to_usdt).format("0")

        // The "type" argument is what tells the two record pages apart: page 0 gets type 0 and the
        // income tab, page 1 gets type 1.
        fragmentList.add(EKCRecordFragment().apply {
            arguments = Bundle().apply {
                putInt("type", 0)
            }
        })
        fragmentList.add(EKCRecordFragment().apply {
            arguments = Bundle().apply {
                putInt("type", 1)
            }
        })
        mBinding.viewPager2.adapter =
            object : FragmentStateAdapter(this) {
                override fun getItemCount() = fragmentList.size
                // Returns the stored instances rather than new fragments, so page positions must
                // match the order of fragmentList.
                override fun createFragment(position: Int) = fragmentList[position]
            }
        // Equal to the page count, so both pages stay alive once created and switching tabs does
        // not rebuild them.
        mBinding.viewPager2.offscreenPageLimit = fragmentList.size
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager2) { tab, position ->
            if (position == 0) {
                tab.text = getString(R.string.assets_incomee)
            } else {
                tab.text = getString(R.string.assets_expenditure)
            }
        }.attach()
        mBinding.rlGetEkc.setOnClickListener {
            EkcDialog.showEkcDialog(supportFragmentManager)
        }
        mBinding.ivQa.setOnClickListener {
            IntentUtils.toBrowser(this, "https://links.example/assets-help")
        }
    }

    /**
     * Filled by initView; the adapter and the tab labels both depend on its order and size.
     */
    private val fragmentList = mutableListOf<Fragment>()

    companion object {
        fun toAssetsEKCActivity(context: Context){
            context.startActivity(Intent(context, AssetsEKCActivity::class.java))
        }
    }

    override fun setStatusBarColor() {
        immersionBar {
            statusBarDarkFont(false)
            statusBarColor(R.color.color_dark_bg)
            fitsSystemWindows(true)
            keyboardEnable(true)
        }
    }
}
