/*
 * Lets the user set a four-character lock code for the party from a bottom sheet. The
 * PartyViewModel is taken from the host activity, so this sheet shares its state with the other
 * party screens. A valid tap on the next button shows loading and calls setPsw. Any emission of
 * mSetPswLiveData then shows a success toast, hides the loading and closes the sheet.
 */
package com.velvotec.knoknok.party.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.DialogPartySetLockBinding
import com.velvotec.knoknok.party.PartyViewModel
import com.velvotec.knoknok.party.data.OnMicType

class PartyLockSetDialog() : BaseSheetFragmentKt<DialogPartySetLockBinding>() {

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): DialogPartySetLockBinding {
        return DialogPartySetLockBinding.inflate(inflater, container, attachToRoot)
    }

    lateinit var mViewModel: PartyViewModel

    private var mType = OnMicType.Free

    /**
     * initViewModel runs before initView so that mViewModel is assigned before any click handler
     * can reach setPsw.
     */
    override fun initConfig() {
        initViewModel()
        initView()
    }

    private fun initViewModel() {
        mViewModel = ViewModelProvider(requireActivity()).get(PartyViewModel::class.java)
        // LiveData hands its latest value to a new active observer, and the ViewModel outlives
        // this sheet. So a value left from an earlier setPsw in the same activity also runs this
        // toast-and-dismiss path. The emitted value itself is never read.
        mViewModel.mSetPswLiveData.observe(this) {
            ToastUtils.showShort(getString(R.string.success))
            dismissLoading()
            this.dismiss()
        }
    }

    private fun initView() {
        mBinding.btnCancel.setOnClickListener {
            this.dismiss()
        }
        mBinding.btnNext.setOnClickListener {
            val trim = mBinding.etInput.text.toString()
            // The lock code must be exactly 4 characters long
            if (trim.length != 4) {
                return@setOnClickListener
            }
            // The loading indicator stays up until the observer in initViewModel receives a value
            // and calls dismissLoading.
            showLoading()
            mViewModel.setPsw(trim)
        }
    }

    companion object {
        const val TAG = "DialogPartySetLockBinding"
    }


}
