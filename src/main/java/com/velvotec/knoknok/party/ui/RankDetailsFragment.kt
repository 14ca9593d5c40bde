/*
 * Shows one leaderboard for a rank type and time range. The first three ranks fill fixed podium
 * slots, and every later rank goes into a list. initConfig registers the observer on the view
 * model's rank result, then builds the views and the adapter, and only after that issues the
 * request. Each reply replaces the kept copy of the full list, which the podium avatar taps read
 * by position. Podium taps and list-row taps both end in showUser.
 */
package com.velvotec.knoknok.party.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvotec.common.base.ui.BaseFragmentKt
import com.velvotec.common.ktx.FragmentBindingDelegate
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.FragmentRankDetailsBinding
import com.velvotec.knoknok.mine.ui.MineSheetDialog
import com.velvotec.knoknok.party.PartyViewModel
import com.velvotec.knoknok.party.adapter.RankAdapter
import com.velvotec.knoknok.party.data.RankData
import com.velvotec.knoknok.party.data.RankType
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The no-argument constructor is the one the system uses to recreate the page; the second
 * constructor only fills the arguments.
 */
class RankDetailsFragment() :
    BaseFragmentKt(R.layout.fragment_rank_details) {
    // Both values are kept in the arguments, which the system restores when it recreates the page.
    constructor(mRankType: Int, mTimeRang: Int) : this() {
        arguments = bundleOf("rankType" to mRankType, "timeRang" to mTimeRang)
    }

    /**
     * Read lazily on first use, after the arguments are set; a missing key yields 0.
     */
    private val mRankType by lazy { requireArguments().getInt("rankType") }
    private val mTimeRang by lazy { requireArguments().getInt("timeRang") }
    private val mBinding by FragmentBindingDelegate(FragmentRankDetailsBinding::class.java)

    private val mViewModel by viewModel<PartyViewModel>()

    /**
     * Holds the last received list in the order it arrived; only the podium click handlers read
     * it.
     */
    private val mData = mutableListOf<RankData>()

    /**
     * Null until initView runs; setList on a null adapter is skipped.
     */
    var rankAdapter: RankAdapter? = null

    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {
        // A reply with null data changes nothing, so the page keeps what it showed.
        mViewModel.getRank.observe(this) {
            val data = it.data
            if (data != null) {
                mData.clear()
                mData.addAll(data)
                // Example: ranks 1, 2, 3, 4, 5 put the first three on the podium and leave [4, 5]
                // for the list. A rank of 0 or below matches no branch and is shown nowhere.
                val adapterData = mutableListOf<RankData>()
                data.forEach { it1 ->
                    if (it1.rank > 3) {
                        adapterData.add(it1)
                    } else {
                        // A podium slot with no matching rank in the new list keeps the name,
                        // count and avatar it showed before.
                        if (it1.rank == 1) {
                            mBinding.tvName1.text = it1.userInfo.userName
                            mBinding.tvGold1.text = it1.count.toString()
                            ImageLoader.loadAvatar(
                                requireContext(),
                                it1.userInfo.avatar,
                                mBinding.ivAvatar1
                            )
                        } else if (it1.rank == 2) {
                            mBinding.tvName2.text = it1.userInfo.userName
                            mBinding.tvGold2.text = it1.count.toString()
                            ImageLoader.loadAvatar(
                                requireContext(),
                                it1.userInfo.avatar,
                                mBinding.ivAvatar2
                            )
                        } else if (it1.rank == 3) {
                            mBinding.tvName3.text = it1.userInfo.userName
                            mBinding.tvGold3.text = it1.count.toString()
                            ImageLoader.loadAvatar(
                                requireContext(),
                                it1.userInfo.avatar,
                                mBinding.ivAvatar3
                            )
                        }
                    }
                }
                rankAdapter?.setList(adapterData)
            }

        }
    }

    private fun initData() {
        mViewModel.getRank(mRankType, mTimeRang)
    }

    private fun initView() {
        // Attractive ranks show the bean icon next to each podium count; every other type shows
        // the gold icon.
        if (mRankType == RankType.Attractive.value) {
            mBinding.ivGold1.setImageResource(R.mipmap.party_rank_bean)
            mBinding.ivGold2.setImageResource(R.mipmap.party_rank_bean)
            mBinding.ivGold3.setImageResource(R.mipmap.party_rank_bean)
        } else {
            mBinding.ivGold1.setImageResource(R.mipmap.wallet_gold)
            mBinding.ivGold2.setImageResource(R.mipmap.wallet_gold)
            mBinding.ivGold3.setImageResource(R.mipmap.wallet_gold)
        }
        mBinding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        rankAdapter = RankAdapter()
        rankAdapter?.setRankType(mRankType)
        // Falls back to user id 0 when the row or its user info is missing.
        rankAdapter?.setOnItemClickListener { adapter, _, position ->
            showUser(rankAdapter?.getItem(position)?.userInfo?.userId ?: 0)
        }
        mBinding.recycleView.adapter = rankAdapter

        // Avatar 1 opens entry 0 of mData whatever its rank field says, and a tap does nothing
        // when the list is too short.
        mBinding.ivAvatar1.setOnClickListener {
            if (mData.size >= 1) {
                showUser(mData[0].userInfo.userId)
            }

        }
        mBinding.ivAvatar2.setOnClickListener {
            if (mData.size >= 2) {
                showUser(mData[1].userInfo.userId)
            }
        }
        mBinding.ivAvatar3.setOnClickListener {
            if (mData.size >= 3) {
                showUser(mData[2].userInfo.userId)
            }
        }

    }

    /**
     * Builds a new dialog on each call, with the id under "userId", and shows it through the
     * parent fragment manager under a fixed tag.
     */
    fun showUser(userId: Int) {
        val sheetDialog = MineSheetDialog()

        val bundle = Bundle()

        bundle.putInt("userId", userId)
        sheetDialog.arguments = bundle

        sheetDialog.show(parentFragmentManager, "MINE_SHEET_DIALOG")
    }
}
