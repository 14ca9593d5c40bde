/*
 * Shows the three party boxes in a bottom sheet, each made of a container, a timer label and an
 * icon, and renders their state from BoxCountTimeData updates. initConfig first fetches the
 * PartyViewModel scoped to the host activity, so the sheet reads the same instance as the activity
 * and its other fragments. The observer maps one data item onto all three boxes. Boxes before the
 * current stage read as already received, the current one shows a countdown or a claimable label,
 * and later ones show their stage's fixed time string.
 */
package com.velvotec.knoknok.party.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.TimeUtils
import com.velvotec.knoknok.databinding.SheetDialogPartyBoxBinding
import com.velvotec.knoknok.party.PartyViewModel
import com.velvotec.knoknok.party.data.BoxCountTimeData
import com.velvotec.knoknok.party.data.Stage

class PartyBoxDialog : BaseSheetFragmentKt<SheetDialogPartyBoxBinding>() {

    /**
     * Set only in initViewModel; reading it before initConfig has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: PartyViewModel

    companion object {
        const val TAG = "PartyBoxDialog"
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean
    ): SheetDialogPartyBoxBinding {
        // Inflation follows the attachToParent flag passed in rather than forcing attachment.
        return SheetDialogPartyBoxBinding.inflate(inflater, container, attachToParent)
    }


    /**
     * View model first, so initView can already read mViewModel.
     */
    override fun initConfig() {
        initViewModel()
        initView()
    }

    /**
     * Every branch writes the selection, text, text colour and icon visibility of all three boxes.
     * The screen after an update therefore depends only on that data item, not on earlier ones.
     * requireContext throws if the fragment is detached when an update arrives, and mBinding must
     * already be inflated.
     */
    var observer: Observer<BoxCountTimeData> = object : Observer<BoxCountTimeData> {
        override fun onChanged(data: BoxCountTimeData) {
            when (data.stage) {
                Stage.OneStage -> {
                    mBinding.llBox2.isSelected = false
                    mBinding.llBox3.isSelected = false
                    mBinding.tvTime2.setTextColor(ContextCompat.getColor(requireContext(), R.color.color22))
                    mBinding.tvTime3.setTextColor(ContextCompat.getColor(requireContext(), R.color.color22))
                    // isEnd marks the current box as claimable: the claimable label, no timer
                    // icon, selected container and white text. Otherwise it shows the remaining
                    // time formatted by TimeUtils.secondTodata, with the icon visible and default
                    // colour.
                    if (data.isEnd) {
                        mBinding.tvTime1.text = getString(R.string.box_can_receive)
                        mBinding.ivTime1.visibility = View.GONE
                        mBinding.llBox1.isSelected = true
                        mBinding.tvTime1.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    } else {
                        mBinding.tvTime1.text = TimeUtils.secondTodata(data.time)
                        mBinding.ivTime1.visibility = View.VISIBLE
                        mBinding.llBox1.isSelected = false
                        mBinding.tvTime1.setTextColor(ContextCompat.getColor(requireContext(), R.color.color22))
                    }
                    mBinding.ivTime2.visibility = View.VISIBLE
                    mBinding.ivTime3.visibility = View.VISIBLE
                    // Later boxes show the fixed time string carried by their Stage constant
                    // rather than a live countdown.
                    mBinding.tvTime2.text = Stage.TwoStage.timeString
                    mBinding.tvTime3.text = Stage.ThreeStage.timeString
                }
                Stage.TwoStage -> {
                    mBinding.llBox1.isSelected = false
                    mBinding.llBox3.isSelected = false
                    mBinding.tvTime1.setTextColor(ContextCompat.getColor(requireContext(), R.color.color22))
                    mBinding.tvTime3.setTextColor(ContextCompat.getColor(requireContext(), R.color.color22))
                    if (data.isEnd) {
                        mBinding.tvTime2.text = getString(R.string.box_can_receive)
                        mBinding.ivTime2.visibility = View.GONE
                        mBinding.llBox2.isSelected = true
                        mBinding.tvTime2.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    } else {
                        mBinding.tvTime2.text = TimeUtils.secondTodata(data.time)
                        mBinding.ivTime2.visibility = View.VISIBLE
                        mBinding.llBox2.isSelected = false
                        mBinding.tvTime2.setTextColor(ContextCompat.getColor(requireContext(), R.color.color22))
                    }
                    mBinding.ivTime1.visibility = View.GONE
                    mBinding.ivTime3.visibility = View.VISIBLE
                    // Reaching stage two implies box one is done, so its icon is hidden and it
                    // reads as already received.
                    mBinding.tvTime1.text = getString(R.string.box_already_receive)
                    mBinding.tvTime3.text = Stage.ThreeStage.timeString
                }
                Stage.ThreeStage -> {
                    mBinding.llBox1.isSelected = false
                    mBinding.llBox2.isSelected = false
                    mBinding.llBox3.isSelected = true
                    mBinding.tvTime1.setTextColor(ContextCompat.getColor(requireContext(), R.color.color22))
                    mBinding.tvTime2.setTextColor(ContextCompat.getColor(requireContext(), R.color.color22))
                    if (data.isEnd) {
                        mBinding.tvTime3.text = getString(R.string.box_can_receive)
                        mBinding.ivTime3.visibility = View.GONE
                        mBinding.llBox3.isSelected = true
                        mBinding.tvTime3.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    } else {
                        mBinding.tvTime3.text = TimeUtils.secondTodata(data.time)
                        mBinding.ivTime3.visibility = View.VISIBLE
                        mBinding.llBox3.isSelected = false
                        mBinding.tvTime3.setTextColor(ContextCompat.getColor(requireContext(), R.color.color22))
                    }
                    mBinding.ivTime1.visibility = View.GONE
                    mBinding.ivTime2.visibility = View.GONE
                    // Both earlier boxes read as already received once stage three is reached.
                    mBinding.tvTime1.text = getString(R.string.box_already_receive)
                    mBinding.tvTime2.text = getString(R.string.box_already_receive)

                    // Checked after the isEnd branch, so it overrides that branch's selection and
                    // text but keeps its colour and icon. For example, isEnd = true and
                    // isReceiveEnd = true leave white text and no icon, with the container
                    // deselected and the label reading already received.
                    if (data.isReceiveEnd) {
                        mBinding.llBox3.isSelected = false
                        mBinding.tvTime3.text = getString(R.string.box_already_receive)
                    }
                }
            }
        }
    }

    /**
     * Passing the activity as owner returns the activity-scoped instance, creating it on first
     * request. requireActivity throws if the fragment is not attached.
     */
    private fun initViewModel() {
        // 使用共享的 ViewModel
        mViewModel =
            ViewModelProvider(requireActivity()).get(PartyViewModel::class.java)

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initView() {
    }

}
