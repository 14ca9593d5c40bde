/*
 * Hosts one rank type's leaderboard as three pages: day, week and month. Each page is a
 * RankDetailsFragment given the same type and its own time range, and they are swiped in a view
 * pager tied to a tab strip.
 */
package com.velvotec.knoknok.party.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.velvotec.common.base.ui.BaseFragmentKt
import com.velvotec.common.ktx.FragmentBindingDelegate
import com.velvotec.knoknok.R
import com.velvotec.knoknok.base.BaseFragmentPagerAdapter
import com.velvotec.knoknok.databinding.FragmentRankBinding
import com.velvotec.knoknok.party.data.RankTimeRang

class RankFragment() : BaseFragmentKt(R.layout.fragment_rank) {

    // Kept in the arguments, which the system restores when it recreates the page.
    constructor(mRankType: Int) : this() {
        arguments = bundleOf("rankType" to mRankType)
    }

    private val mRankType by lazy { requireArguments().getInt("rankType") }

    private val mBinding by FragmentBindingDelegate(FragmentRankBinding::class.java)

    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {

    }

    private fun initView() {

        // Pages live in the child fragment manager, so they belong to this fragment rather than to
        // the activity.
        val adapter = BaseFragmentPagerAdapter(
            childFragmentManager,
            arrayListOf<Fragment>(
                RankDetailsFragment(mRankType, RankTimeRang.Day.value),
                RankDetailsFragment(mRankType, RankTimeRang.Week.value),
                RankDetailsFragment(mRankType, RankTimeRang.Month.value)
            )
        )
        // Titles are matched to pages by position, so this list must stay in the same order as the
        // pages above.
        adapter.setTitleList(
            mutableListOf(
                getString(R.string.rank_day),
                getString(R.string.rank_week),
                getString(R.string.rank_month)
            )
        )
        mBinding.viewPager.adapter = adapter

        mBinding.slidingTabLayout.setViewPager(mBinding.viewPager)
        // With only three pages, a limit of 3 keeps every page alive once it is created, so
        // switching tabs drops none of them.
        mBinding.viewPager.offscreenPageLimit = 3

    }

    private fun initData() {

    }
}
