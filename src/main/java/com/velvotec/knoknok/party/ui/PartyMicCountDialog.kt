/*
 * Lets the user pick how many mic seats the party has, choosing 5, 10 or 15 from a four-column
 * grid. count is the current seat count. initData marks the matching entry as selected and keeps
 * it in selectData, and tapping an item moves the single selection. The next button sends
 * changeMicCount only when the choice differs from count, through the activity-scoped
 * PartyViewModel. The sheet then waits for changeMicCountLiveData before it closes.
 */
package com.velvotec.knoknok.party.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.DialogPartyMicCountBinding
import com.velvotec.knoknok.party.PartyViewModel
import com.velvotec.knoknok.party.adapter.PartyMicCountAdapter
import com.velvotec.knoknok.party.data.MicCountData

class PartyMicCountDialog(val count: Int = 10) : BaseSheetFragmentKt<DialogPartyMicCountBinding>() {

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): DialogPartyMicCountBinding {
        return DialogPartyMicCountBinding.inflate(inflater, container, attachToRoot)
    }

    lateinit var mViewModel: PartyViewModel

    /**
     * initView must run before initData, because initData calls setList on partyMicCountAdapter,
     * and that lateinit field is assigned only in initView.
     */
    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {
        mViewModel = ViewModelProvider(requireActivity()).get(PartyViewModel::class.java)
        mViewModel.changeMicCountLiveData.observe(this) {
            dismissLoading()
            // For a nullable Int this check is the same as it != 0. A value of 0 hides the loading
            // but keeps the sheet open for another try, while null or any other value closes it.
            if (it == null || it != 0) {
                this.dismiss()
            }
        }
    }

    private fun initView() {
        mBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        partyMicCountAdapter = PartyMicCountAdapter()
        mBinding.recyclerView.adapter = partyMicCountAdapter
        mBinding.btnNext.setOnClickListener {
            // Picking the seat count that is already in use closes the sheet without a request.
            // Example: count 10 with the 10 entry selected closes at once.
            if (selectData.count != count) {
                showLoading()
                mViewModel.changeMicCount(selectData.count)
            } else {
                this.dismiss()
            }
        }
        // The handler clears every isSelect flag before setting the tapped one, so exactly one
        // entry stays selected. notifyDataSetChanged then redraws every cell.
        partyMicCountAdapter.setOnItemClickListener { _, _, position ->
            partyMicCountAdapter.data.forEach {
                if (it.isSelect)
                    it.isSelect = false
            }
            selectData = partyMicCountAdapter.getItem(position)
            partyMicCountAdapter.getItem(position).isSelect = true
            partyMicCountAdapter.notifyDataSetChanged()
        }
    }

    lateinit var partyMicCountAdapter: PartyMicCountAdapter

    private fun initData() {
        val list = mutableListOf<MicCountData>()
        list.add(MicCountData(5, getString(R.string.mic_count_tip_5), count == 5))
        // selectData starts as the 10-seat entry and then moves to the entry matching count, if any. It is assigned here,
        // after initView, but the click listener only reads it when tapped.
        selectData = MicCountData(10, getString(R.string.mic_count_tip_10), count == 10)
        list.add(selectData)
        list.add(MicCountData(15, getString(R.string.mic_count_tip_15), count == 15))
        // Example: count 15 marks only the 15 entry, so selectData becomes that entry. Count 8
        // marks none, so selectData stays the 10 entry, and tapping next gives 10 != 8, which
        // calls changeMicCount(10).
        selectData = list.firstOrNull { it.isSelect } ?: selectData
        partyMicCountAdapter.setList(list)
    }

    companion object {
        const val TAG = "PartyMicCountDialog"
    }

    lateinit var selectData: MicCountData


}
