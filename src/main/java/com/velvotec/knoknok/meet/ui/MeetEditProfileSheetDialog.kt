/*
 * A bottom-sheet of profile-editing shortcuts: one row closes it, and two rows open the purpose or
 * hobby editing screens. initConfig only delegates to initView, which sets the three click
 * listeners.
 */
package com.velvotec.knoknok.meet.ui

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.databinding.SheetDialogMeetEditProfileBinding
import com.velvotec.knoknok.mine.ui.AddHobbyActivity
import com.velvotec.knoknok.mine.ui.AddPurposeActivity

class MeetEditProfileSheetDialog : BaseSheetFragmentKt<SheetDialogMeetEditProfileBinding>() {

    companion object {
        const val TAG = "MeetEditProfileSheetDialog"
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): SheetDialogMeetEditProfileBinding {
        return SheetDialogMeetEditProfileBinding.inflate(inflater, container, attachToRoot)
    }

    override fun initConfig() {
        initView()
    }

    private fun initView() {
        mBinding.rlClose.setOnClickListener {
            dismiss()
        }
        // Opening either edit screen does not dismiss the sheet; only rlClose does that.
        mBinding.rlPurpose.setOnClickListener {
            startActivity(Intent(requireContext(), AddPurposeActivity::class.java))
        }
        mBinding.rlEditHobby.setOnClickListener {
            startActivity(Intent(requireContext(),AddHobbyActivity::class.java))
        }
    }
}
