/*
 * A bottom sheet that edits the current party's title and notice, prefilled from the
 * PartyViewModel shared with the host activity. Saving passes both texts to updateNameNotice and
 * closes the sheet at once, without waiting for a result.
 */
package com.velvotec.knoknok.party.ui

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.DialogPartyEditDetailsBinding
import com.velvotec.knoknok.party.PartyViewModel
import com.velvotec.knoknok.party.data.OnMicType

class PartyEditDetailsDialog : BaseSheetFragmentKt<DialogPartyEditDetailsBinding>() {

    companion object {
        const val TAG = "PartyEditDetailsDialog"
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?,
                                attachToRoot: Boolean): DialogPartyEditDetailsBinding {
        return DialogPartyEditDetailsBinding.inflate(inflater, container,attachToRoot)
    }

    lateinit var mViewModel: PartyViewModel
    private var mType = OnMicType.Free

    override fun initConfig() {
        initViewModel()
        initView()
    }

    private fun initViewModel() {
        // An activity-scoped provider returns the same PartyViewModel the activity holds, so
        // partyInfoData loaded there is visible here.
        mViewModel = ViewModelProvider(requireActivity())[PartyViewModel::class.java]
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        mBinding.etTitle.setText(mViewModel.partyInfoData?.partyName)
        // A null or empty notice is replaced with the placeholder text as editable content, so
        // saving it unedited sends that placeholder as the notice.
        if (TextUtils.isEmpty(mViewModel.partyInfoData?.notice)) {
            mBinding.etPartyNotice.setText(getString(R.string.no_notice))
        } else {
            mBinding.etPartyNotice.setText(mViewModel.partyInfoData?.notice)
        }
        mBinding.btnSave.setOnClickListener {
            // If either field is empty, nothing happens and the sheet stays open.
            if (!TextUtils.isEmpty(mBinding.etTitle.text.toString()) &&
                !TextUtils.isEmpty(mBinding.etPartyNotice.text.toString())
            ) {
                mViewModel.updateNameNotice(
                    mBinding.etTitle.text.toString(),
                    mBinding.etPartyNotice.text.toString()
                )
                dismiss()
            }
        }
    }
}
