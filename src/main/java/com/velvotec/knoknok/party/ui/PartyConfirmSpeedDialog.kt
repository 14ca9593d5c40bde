/*
 * A bottom sheet asking the user to confirm a speed-up. Confirm calls speed() on the
 * activity-scoped PartyViewModel and closes the sheet, while later only closes it.
 */
package com.velvotec.knoknok.party.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.databinding.SheetDialogPartyConfirmSpeedBinding
import com.velvotec.knoknok.party.PartyViewModel

class PartyConfirmSpeedDialog : BaseSheetFragmentKt<SheetDialogPartyConfirmSpeedBinding>() {
    lateinit var mViewModel: PartyViewModel
    override fun initConfig() {
        // 获取PartyViewModel
        mViewModel = ViewModelProvider(requireActivity()).get(PartyViewModel::class.java)
        // This must run after the assignment, because mViewModel is lateinit and the click
        // handlers read it.
        initView()
    }

    private fun initView() {
        mBinding.rlConfirm.setOnClickListener {
            mViewModel.speed()
            dismiss()
        }

        mBinding.rlLater.setOnClickListener {
            dismiss()
        }
    }


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): SheetDialogPartyConfirmSpeedBinding {
        return SheetDialogPartyConfirmSpeedBinding.inflate(inflater, container, attachToRoot)
    }

    companion object {
        const val TAG = "PartyConfirmSpeedDialog"
    }
}
