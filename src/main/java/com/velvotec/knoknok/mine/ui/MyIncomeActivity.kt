/*
 * Shows the user's today and history income totals above a tabbed pager with an income-record page
 * and a consume-record page. initConfig registers the income observer, builds the toolbar, tabs
 * and pager, then requests the income from MineViewModel. The observer only writes the two totals
 * when the result arrives.
 */
package com.velvotec.knoknok.mine.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.base.BaseFragmentPagerAdapter
import com.velvotec.knoknok.databinding.ActivityMyIncomeBinding
import com.velvotec.knoknok.mine.MineViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyIncomeActivity : BaseActivityKt() {

    /**
     * Lazy, so the first use inflates the layout and calls setContentView. In this class that
     * first use is in initView.
     */
    private val mBinding: ActivityMyIncomeBinding by lazy {
        ActivityMyIncomeBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
        }
    }

    private val mViewModel: MineViewModel by viewModel()

    override fun initConfig(savedInstanceState: Bundle?) {
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {
        mViewModel.incomeLiveData.observe(this, Observer {
            // A failed result or null data leaves both texts as they were.
            if (it.isSuccess() && it.data != null) {
                mBinding.tvToday.text = "${it.data?.todayIncome}"
                mBinding.tvHistory.text = "${it.data?.historyIncome}"
            }
        })
    }

    private fun initData() {
        mViewModel.getMyIncome()
    }

    private val fragmentList = mutableListOf<Fragment>()
    private val titleArray = mutableListOf<String>()
    private fun initView() {
        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // Titles pair with fragments by index, so both lists must be filled in the same order.
        titleArray.add(getString(R.string.income_record))
        titleArray.add(getString(R.string.consume_record))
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
        val adapter = BaseFragmentPagerAdapter(
            supportFragmentManager, fragmentList
        )
        adapter.setTitleList(titleArray)
        // With the limit equal to the page count (2), both pages stay created while the other tab
        // is shown.
        mBinding.viewPager.offscreenPageLimit = fragmentList.size
        mBinding.viewPager.adapter = adapter
        // Attached after the adapter is set so the tab strip can read the page titles.
        mBinding.slidingTabLayout.setViewPager(mBinding.viewPager)
    }
}
