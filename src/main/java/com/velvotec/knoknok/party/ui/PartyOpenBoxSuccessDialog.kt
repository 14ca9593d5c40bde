/*
 * Shows the result of opening party boxes. When the list holds exactly one LotteryData, it shows a
 * cover image with a caption. Otherwise it shows a three-column grid fed through
 * PartyOpenBoxSuccessAdapter. initConfig builds the grid, picks the layout and wires both buttons,
 * which notify the optional BtnListener and then close the dialog. The data lives only in the
 * constructor argument.
 */
package com.velvotec.knoknok.party.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.velvotec.common.base.ui.BaseDialogFragmentKt
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.AnalyticsUtils
import com.velvotec.knoknok.databinding.DialogPartyOpenBoxSuccessBinding
import com.velvotec.knoknok.party.adapter.PartyOpenBoxSuccessAdapter
import com.velvotec.knoknok.party.data.LotteryData

/**
 * mData defaults to empty. An empty list takes the grid branch, so it shows an empty grid and logs
 * the ten-open event.
 */
class PartyOpenBoxSuccessDialog(val mData: List<LotteryData> = emptyList()) : BaseDialogFragmentKt<DialogPartyOpenBoxSuccessBinding>() {

    companion object {
        const val TAG = "PartyOpenBoxSuccessDialog"
    }

    var mListener: BtnListener? = null
    var partyOpenBoxSuccessAdapter: PartyOpenBoxSuccessAdapter? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): DialogPartyOpenBoxSuccessBinding = DialogPartyOpenBoxSuccessBinding.inflate(
        inflater, container, attachToParent
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore) without the caller's data: close it.
        if (savedInstanceState != null) dismiss()
    }

    override fun initConfig() {
        initView()
    }

    private fun initView() {
        mBinding.recyclerView.run {
            layoutManager = GridLayoutManager(requireContext(), 3)
            partyOpenBoxSuccessAdapter = PartyOpenBoxSuccessAdapter()
            adapter = partyOpenBoxSuccessAdapter
        }
        // Exactly one result picks the single layout. Zero, or two and more, use the grid: for
        // example, ten results fill four rows of three (3, 3, 3, 1).
        if (mData.size == 1) {
            mBinding.llOne.visibility = View.VISIBLE
            mBinding.recyclerView.visibility = View.GONE

            ImageLoader.loadPic(requireContext(), mData[0].gift.icon, mBinding.ivCover)
            val worthText = String.format(getString(R.string.knapsack_gold), mData[0].worth)
            mBinding.tvName.text = mData[0].gift.name + "x" + mData[0].giftQuantity + worthText
            AnalyticsUtils.logEvent("party_enter_box_once_success", "进入派对_开宝箱入口点击_开一次点击_成功开出")
        } else {
            mBinding.llOne.visibility = View.GONE
            mBinding.recyclerView.visibility = View.VISIBLE

            partyOpenBoxSuccessAdapter?.setList(mData)
            AnalyticsUtils.logEvent("party_enter_box_ten_success", "进入派对_开宝箱入口点击_开十次点击_成功开出")
        }
        // The listener is called before dismiss, so with no listener set the button only closes
        // the dialog.
        mBinding.btnRoger.setOnClickListener {
            mListener?.RogerListener()
            dismiss()
        }
        mBinding.btnContinue.setOnClickListener {
            mListener?.ContinueListener()
            dismiss()
        }
    }

    fun setBtnListener(listener: BtnListener) {
        mListener = listener
    }

    interface BtnListener {
        fun RogerListener()
        fun ContinueListener()
    }
}
