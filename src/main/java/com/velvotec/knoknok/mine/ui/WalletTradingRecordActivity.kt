/*
 * Shows two record pages in tabs: the first is a RecordTradingFragment and the second is a
 * ConsumeJournalFragment, both held in a ViewPager. Titles and fragments are added in the same
 * order, so title i labels fragment i.
 */
package com.velvotec.knoknok.mine.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.base.BaseFragmentPagerAdapter
import com.velvotec.knoknok.databinding.ActivityWalletTradingRecordBinding

class WalletTradingRecordActivity : BaseActivityKt() {

    private val mBinding: ActivityWalletTradingRecordBinding by inflate()

    private val fragmentList = mutableListOf<Fragment>()
    private val titleArray = mutableListOf<String>()

    override fun initConfig(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        mBinding.apply {
            toolbar.setNavigationOnClickListener {
                finish()
            }

            titleArray.add(getString(R.string.my_wallet_recharge_record))
            titleArray.add(getString(R.string.mine_expense_calendar))
            val fragment1 = RecordTradingFragment()
            val bundle = Bundle()
            // The first page is configured by an "exchangeType" argument of 1.
            bundle.putInt("exchangeType", 1)
            fragment1.arguments = bundle
            fragmentList.add(fragment1)


            val fragment2 = ConsumeJournalFragment()
            val bundle1 = Bundle()
            // The second page is configured by an "isConsume" argument of 1.
            bundle1.putInt("isConsume", 1)
            fragment2.arguments = bundle1
            fragmentList.add(fragment2)
            val fragmentAdapter = BaseFragmentPagerAdapter(
                supportFragmentManager,
                fragmentList
            )
            fragmentAdapter.setTitleList(titleArray)
            // Setting the limit to the page count (2) keeps both pages alive while the user
            // switches between them.
            viewPager.offscreenPageLimit = fragmentList.size
            viewPager.adapter = fragmentAdapter
            // The tab layout is bound after the adapter is set, so the tabs can read its titles.
            slidingTabLayout.setViewPager(viewPager)
        }
    }

}
