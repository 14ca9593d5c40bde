/*
 * Shows a bottom sheet with ban and block entries for a mic seat, and tapping either one only
 * closes the sheet. initConfig fetches the activity-scoped PartyViewModel first, then wires the
 * two click handlers. In this code neither handler calls the ViewModel.
 */
package com.velvotec.knoknok.party.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.databinding.DialogPartyMicSetBinding
import com.velvotec.knoknok.party.PartyViewModel

class PartyMicSetDialog : BaseSheetFragmentKt<DialogPartyMicSetBinding>() {

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): DialogPartyMicSetBinding {
        return DialogPartyMicSetBinding.inflate(inflater, container, attachToRoot)
    }

    /**
     * Assigned in initViewModel from ViewModelProvider(requireActivity()), so it is the same
     * instance the other party sheets in this activity use.
     */
    lateinit var mViewModel: PartyViewModel

    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {
        mViewModel = ViewModelProvider(requireActivity()).get(PartyViewModel::class.java)
    }

    private fun initView() {
        mBinding.tvBan.setOnClickListener {
            this.dismiss()
        }

        mBinding.tvBlock.setOnClickListener {
            this.dismiss()
        }
    }

    private fun initData() {

    }

    companion object {
        const val TAG = "PartyMicSetDialog"
    }


}
