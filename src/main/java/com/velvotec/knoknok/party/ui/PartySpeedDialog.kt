/*
 * A bottom sheet whose Next button opens PartyConfirmSpeedDialog, runs a callback set by the host,
 * and then closes itself. The callback defaults to a no-op, so the host may leave it unset.
 */
package com.velvotec.knoknok.party.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.databinding.SheetDialogPartySpeedBinding

class PartySpeedDialog : BaseSheetFragmentKt<SheetDialogPartySpeedBinding>() {

    companion object {
        const val TAG = "PartySpeedDialog"
    }

    // Callback supplied by the host
    var listener: (() -> Unit) = {}

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): SheetDialogPartySpeedBinding = SheetDialogPartySpeedBinding.inflate(inflater, container, attachToParent)

    override fun initConfig() {
        initView()
    }

    private fun initView() {

        // Next opens the speed confirmation dialog and closes this one
        mBinding.btnNext.setOnClickListener {
            // The confirm dialog is shown through parentFragmentManager, so it belongs to the
            // host's manager. This sheet's own child manager goes away when the sheet is dismissed
            // on the next lines.
            PartyConfirmSpeedDialog().show(parentFragmentManager, "PartyConfirmSpeedDialog")
            listener()
            dismiss()
        }
    }

    // Public API to set the listener
    fun selectListener(listener: () -> Unit) {
        // Only one callback is held, so a later call replaces any earlier one.
        this.listener = listener
    }


}
