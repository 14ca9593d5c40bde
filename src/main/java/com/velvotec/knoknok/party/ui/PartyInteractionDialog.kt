/*
 * Shows the Hand gifts in a five-column grid on a bottom sheet and, when one is tapped, sends it
 * as an interaction through the activity-scoped PartyViewModel, then closes. initConfig sets up
 * the LiveData observer first, then builds the grid, then asks for the gifts. The observer refills
 * listData, which the adapter holds by reference, so a refresh needs only a notify. The adapter
 * call is null-safe, so a result that arrives before initView still fills the list.
 */
package com.velvotec.knoknok.party.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.databinding.SheetDialogPartyInteractionBinding
import com.velvotec.knoknok.party.PartyViewModel
import com.velvotec.knoknok.party.adapter.PartyInteractionAdapter
import com.velvotec.knoknok.party.data.GiftData
import com.velvotec.knoknok.party.data.GiftType

class PartyInteractionDialog : BaseSheetFragmentKt<SheetDialogPartyInteractionBinding>() {
    lateinit var mViewModel: PartyViewModel

    companion object {
        const val TAG = "PartyInteractionDialog"
    }

    /**
     * The adapter and the observer share this list, so it is filled in place rather than replaced,
     * and the adapter keeps seeing the same instance.
     */
    val listData = mutableListOf<GiftData>()
    var partyInteractionAdapter: PartyInteractionAdapter? = null

    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initData() {
        mViewModel.getGift(GiftType.Hand)
    }

    private fun initViewModel() {
        mViewModel = ViewModelProvider(requireActivity()).get(PartyViewModel::class.java)
        mViewModel.giftLiveData.observe(this) {
            if (it.isSuccess()) {
                // A success with null data leaves the current list as it is.
                val list = it.data ?: return@observe
                listData.clear()
                listData.addAll(list)
                partyInteractionAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun initView() {
        mBinding.recycleView.layoutManager = GridLayoutManager(requireActivity(), 5)
        partyInteractionAdapter = PartyInteractionAdapter(listData)
        mBinding.recycleView.adapter = partyInteractionAdapter
        partyInteractionAdapter?.setOnItemClickListener { _, _, position ->
            mViewModel.sendInteraction(listData[position], false)
            dismiss()
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ): SheetDialogPartyInteractionBinding {
        return SheetDialogPartyInteractionBinding.inflate(
            inflater, container,
            attachToParent
        )
    }

}
