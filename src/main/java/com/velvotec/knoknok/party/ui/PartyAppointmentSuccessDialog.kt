/*
 * Shows a confirmation bottom sheet whose only button closes it. The companion helper creates a
 * new instance and shows it under TAG on the given FragmentManager. initViewModel and initData
 * have empty bodies, so initConfig only wires the button.
 */
package com.velvotec.knoknok.party.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.databinding.SheetDialogPartyAppointmentSuccessBinding

class PartyAppointmentSuccessDialog : BaseSheetFragmentKt<SheetDialogPartyAppointmentSuccessBinding>() {
    companion object {
        const val TAG = "PartyAppointmentSuccessDialog"
        /**
         * Each call builds a fresh dialog, so repeated calls can stack several sheets under the
         * same tag.
         */
        fun showPartyAppointmentSuccessDialog(fragmentManager: FragmentManager) {
            PartyAppointmentSuccessDialog().show(fragmentManager, TAG)
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): SheetDialogPartyAppointmentSuccessBinding {
        return SheetDialogPartyAppointmentSuccessBinding.inflate(inflater, container, attachToRoot)
    }

    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {

    }

    private fun initView() {
        mBinding.btnKnow.setOnClickListener {
            dismiss()
        }
    }

    private fun initData() {

    }


}
