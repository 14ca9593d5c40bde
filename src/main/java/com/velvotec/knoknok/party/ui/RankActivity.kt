/*
 * Shows two ranking lists, gift and attractive, as tabs over a ViewPager. The screen also has a
 * toolbar back button and a dialog explaining the rankings. The binding is created lazily, and its
 * first access in initView also sets the content view.
 */
package com.velvotec.knoknok.party.ui

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ActivityRankBinding
import com.velvotec.knoknok.party.data.RankType

class RankActivity : BaseActivityKt() {

    /**
     * Any first touch of mBinding inflates the layout and sets it as the content view, so it must
     * not be read before the activity can take a content view.
     */
    private val mBinding: ActivityRankBinding by lazy {
        ActivityRankBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    override fun initConfig(savedInstanceState: Bundle?) {

        initView()
    }

    private fun initView() {
        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // Titles and fragments pair up by index: tab 0 shows the gift ranking and tab 1 the
        // attractive ranking.
        mBinding.slidingTabLayout
            .setViewPager(
                mBinding.viewPager, arrayOf(
                    getString(R.string.rank_gift),
                    getString(R.string.rank_attractive)
                ), this, arrayListOf(
                    RankFragment(RankType.Gift.value),
                    RankFragment(RankType.Attractive.value),
                )
            )
        // Keeps the neighbouring pages loaded, so switching tabs does not rebuild the other
        // ranking page.
        mBinding.viewPager.offscreenPageLimit = 2
        mBinding.llExplain.setOnClickListener {
            PartyRankExplainDialog().show(supportFragmentManager, "PartyRankExplainDialog")

        }
    }


    override fun setStatusBarColor() {
        // Light status bar text, no system-window padding so the layout extends under the status
        // bar, and keyboard handling on; init applies the settings.
        val stateBar = ImmersionBar.with(this)
        stateBar.statusBarDarkFont(false)
        stateBar.fitsSystemWindows(false)
        stateBar.keyboardEnable(true)
        stateBar.init()
    }
}
