/*
 * A bottom-sheet dialog that inflates the compliments layout through the base class's binding hook
 * and has a single control that closes it; initConfig only delegates to initView.
 */
package com.velvotec.knoknok.meet.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.databinding.SheetDialogMeetComplimentsBinding

class MeetComplimentsDialog : BaseSheetFragmentKt<SheetDialogMeetComplimentsBinding>() {

    companion object {
        const val TAG = "MeetComplimentsDialog"
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): SheetDialogMeetComplimentsBinding {
        return SheetDialogMeetComplimentsBinding.inflate(inflater, container, attachToRoot)
    }

    override fun initConfig() {
        initView()
    }

    private fun initView() {
        // The got-it button is the only control wired here, and tapping it dismisses the sheet.
        mBinding.tvGotIt.setOnClickListener {
            dismiss()
        }
    }
}
