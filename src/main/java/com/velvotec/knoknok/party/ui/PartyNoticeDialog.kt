/*
 * Shows the party notice in a bottom sheet and lets only the host edit and save it. It reads the
 * notice from the activity-scoped PartyViewModel, so it sees the same party data as the screen
 * that opened it. For guests the text field is made read-only and the save button is hidden.
 */
package com.velvotec.knoknok.party.ui

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.DialogPartyNoticeBinding
import com.velvotec.knoknok.party.PartyViewModel
import com.velvotec.knoknok.party.data.OnMicType

class PartyNoticeDialog : BaseSheetFragmentKt<DialogPartyNoticeBinding>() {
    lateinit var mViewModel: PartyViewModel
    private var mType: OnMicType = OnMicType.Free

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        b: Boolean
    ): DialogPartyNoticeBinding {
        return DialogPartyNoticeBinding.inflate(inflater, container, b)
    }

    override fun initConfig() {
        initViewModel()
        initView()
    }


    private fun initViewModel() {
        // Scoped to the activity rather than this fragment, so partyInfoData is already filled in
        // by the host screen. This must run before initView reads it.
        mViewModel = ViewModelProvider(requireActivity())[PartyViewModel::class.java]
    }


    private fun initView() {
        // A null or empty notice puts the placeholder string into the editable field itself. A
        // host who saves without editing would then save that placeholder text.
        if (TextUtils.isEmpty(mViewModel.partyInfoData?.notice)) {
            mBinding.etPartyNotice.setText(getString(R.string.no_notice))
        } else {
            mBinding.etPartyNotice.setText(mViewModel.partyInfoData?.notice)
        }
        if (mViewModel.partyInfoData?.isHost == true){
            mBinding.btnSave.visibility = View.VISIBLE
        }else{
            // Disabling the field is not enough on its own, so focus in touch mode and the key
            // listener are also removed to block typing.
            mBinding.btnSave.visibility = View.GONE
            mBinding.etPartyNotice.isEnabled = false
            mBinding.etPartyNotice.setFocusableInTouchMode(false)
            mBinding.etPartyNotice.setKeyListener(null)
        }
        mBinding.btnSave.setOnClickListener {
            // Blank text is ignored and the sheet stays open.
            if (TextUtils.isEmpty(mBinding.etPartyNotice.text.toString())) {
                return@setOnClickListener
            }
            // The name argument is left empty and only the notice is sent. The sheet closes at
            // once, without waiting for the update's result.
            mViewModel.updateNameNotice("", mBinding.etPartyNotice.text.toString())
            dismiss()
        }
    }


    companion object {
        const val TAG = "DialogPartyNoticeBinding"
    }
}
