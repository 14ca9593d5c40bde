/*
 * Bottom sheet shown after an appointment is made: getViewBinding hands the base sheet its
 * inflated layout, and initConfig wires the one button so that tapping it dismisses the sheet. TAG
 * is the fixed name callers can use when showing it.
 */
package com.velvotec.knoknok.main.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.databinding.DialogAppointmentSuccessBinding

class AppointmentSuccessDialog : BaseSheetFragmentKt<DialogAppointmentSuccessBinding>() {

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): DialogAppointmentSuccessBinding {
        return DialogAppointmentSuccessBinding.inflate(inflater, container, attachToRoot)
    }

    override fun initConfig() {
        initView()
    }

    private fun initView() {
        mBinding.btnNext.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        const val TAG = "AppointmentSuccessDialog"
    }

}
