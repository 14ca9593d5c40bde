/*
 * Confirmation bottom sheet that, on confirm, calls setPsw on the activity-scoped PartyViewModel
 * and then waits for mSetPswLiveData to emit. Cancel closes the sheet without making a request.
 */
package com.velvotec.knoknok.party.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.DialogPartyCancelLockBinding
import com.velvotec.knoknok.party.PartyViewModel

class PartyLockCancelDialog :
    BaseSheetFragmentKt<DialogPartyCancelLockBinding>() {
    lateinit var mViewModel: PartyViewModel

    companion object {
        const val TAG = "PartyLockCancelDialog"
    }

    override fun initConfig() {
        initViewModel()
        initView()
    }

    private fun initViewModel() {
        mViewModel = ViewModelProvider(requireActivity()).get(PartyViewModel::class.java)
        // Every emission, whatever it contains, shows the success toast, hides the loading
        // indicator started by btnNext and closes the sheet.
        mViewModel.mSetPswLiveData.observe(this) {
            ToastUtils.showShort(getString(R.string.success))
            dismissLoading()
            dismiss()
        }
    }

    private fun initView() {
        mBinding.btnCancel.setOnClickListener { dismiss() }
        mBinding.btnNext.setOnClickListener {
            // The loading indicator stays up until mSetPswLiveData emits, since nothing else here
            // hides it.
            showLoading()
            mViewModel.setPsw("")
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?, attachToParent: Boolean
    ): DialogPartyCancelLockBinding {
        return DialogPartyCancelLockBinding.inflate(
            inflater, container,
            attachToParent
        )
    }
}
