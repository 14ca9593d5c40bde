/*
 * Lets the user pick one of three on-mic modes in a bottom sheet and save the choice to the
 * PartyViewModel shared with the hosting activity. initConfig fetches the ViewModel first, because
 * initView reads its current mic type to preselect a row. Each tap only updates the rows' selected
 * state and the local mType. The ViewModel changes only when Save is pressed, which passes mType
 * to updateMicType and closes the sheet.
 */
package com.velvotec.knoknok.party.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.databinding.DialogPartySetMicBinding
import com.velvotec.knoknok.party.PartyViewModel
import com.velvotec.knoknok.party.data.OnMicType

class PartySettingMicDialog : BaseSheetFragmentKt<DialogPartySetMicBinding>() {

    companion object {
        const val TAG = "PartySettingMicDialog"
    }

    // ViewModel shared with the hosting activity
    lateinit var mViewModel: PartyViewModel
    /**
     * Holds the pending choice. It stays Free until initView copies the ViewModel's value, and it
     * reaches the ViewModel only on Save.
     */
    private var mType: OnMicType = OnMicType.Free

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): DialogPartySetMicBinding = DialogPartySetMicBinding.inflate(inflater, container, attachToParent)

    override fun initConfig() {
        initViewModel()
        initView()
    }

    private fun initViewModel() {
        // The provider is keyed on the activity, so this sheet gets the same PartyViewModel
        // instance the host reads rather than a new one of its own.
        mViewModel = ViewModelProvider(requireActivity())[PartyViewModel::class.java]

    }

    private fun initView() {
        // Initialize the selection from the ViewModel's current mic type
        when (mViewModel.mOnMicType) {
            OnMicType.Free -> {
                mBinding.llFree.isSelected=true
                mBinding.llAsk.isSelected=false
                mBinding.llInvite.isSelected=false
                mType = OnMicType.Free
            }
            OnMicType.Apply -> {
                mBinding.llFree.isSelected=false
                mBinding.llAsk.isSelected=true
                mBinding.llInvite.isSelected=false
                mType = OnMicType.Apply
            }
            OnMicType.Invite -> {
                mBinding.llFree.isSelected=false
                mBinding.llAsk.isSelected=false
                mBinding.llInvite.isSelected=true
                mType = OnMicType.Invite
            }

        }

        // Set up click listeners for the mic mode options
        mBinding.llFree.setOnClickListener {
            mBinding.llFree.isSelected=true
            mBinding.llAsk.isSelected=false
            mBinding.llInvite.isSelected=false

            mType = OnMicType.Free

        }
        mBinding.llAsk.setOnClickListener {
            mBinding.llFree.isSelected=false
            mBinding.llAsk.isSelected=true
            mBinding.llInvite.isSelected=false
            mType = OnMicType.Apply

        }
        mBinding.llInvite.setOnClickListener {
            mBinding.llFree.isSelected=false
            mBinding.llAsk.isSelected=false
            mBinding.llInvite.isSelected=true
            mType = OnMicType.Invite
        }
        mBinding.btnSave.setOnClickListener {
            // For example, if the ViewModel holds Free and the user taps Ask and then Save,
            // updateMicType receives Apply.
            mViewModel.updateMicType(mType)
            dismiss()
        }
    }


}
