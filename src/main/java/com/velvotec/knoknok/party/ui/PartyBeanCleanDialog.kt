/*
 * A bottom sheet that asks the activity-shared PartyViewModel to clear the bean count, then runs
 * the caller's listener and closes on success, or shows the result message as a toast.
 */
package com.velvotec.knoknok.party.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.DialogPartyBeanCleanBinding
import com.velvotec.knoknok.party.PartyViewModel

class PartyBeanCleanDialog : BaseSheetFragmentKt<DialogPartyBeanCleanBinding>() {
    lateinit var mViewModel: PartyViewModel

    var listener: () -> Unit = {}

    companion object {
        const val TAG = "PartyBeanCleanDialog"
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): DialogPartyBeanCleanBinding =
        DialogPartyBeanCleanBinding.inflate(inflater, container, attachToParent)

    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {
        // Scoping to requireActivity gives the same PartyViewModel instance the hosting activity
        // and its other fragments use.
        mViewModel = ViewModelProvider(requireActivity()).get(PartyViewModel::class.java)
    }

    private fun initView() {
        mBinding.tvClose.setOnClickListener {
            dismiss()
        }
        mBinding.tvClean.setOnClickListener {
            // Each tap starts a fresh clearBeanCount request and adds another observer bound to
            // this fragment's lifecycle.
            mViewModel.clearBeanCount().observe(this) {
                // A successful result whose data is null or false still falls through to the
                // toast.
                if (it.isSuccess && it.data == true) {
                    listener()
                    dismiss()
                } else {
                    ToastUtil.showToastShort(it.resultMsg)
                }
            }
        }
    }

    private fun initData() {

    }

    /**
     * Replaces the default no-op listener; only the most recently set one runs.
     */
    fun selectListener(e: () -> Unit) {
        listener = e
    }

}
