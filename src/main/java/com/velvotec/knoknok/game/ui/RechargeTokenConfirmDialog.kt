/*
 * Bottom sheet that asks for confirmation: cancel only dismisses, while sure runs the stored
 * listener and then dismisses. Callers set the callback with setSureListener before showing the
 * sheet.
 */
package com.velvotec.knoknok.game.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.databinding.SheetDialogRechargeConfirmBinding

class RechargeTokenConfirmDialog :
    BaseSheetFragmentKt<SheetDialogRechargeConfirmBinding>() {

    companion object {
        const val TAG = "RechargeTokenConfirmDialog"
        /**
         * A sheet shown this way has no listener set, so its sure button only dismisses.
         */
        fun showRechargeTokenConfirmDialog(fragmentManager: FragmentManager) {
            RechargeTokenConfirmDialog().show(fragmentManager, TAG)
        }
    }

    /**
     * The default is a no-op, so pressing sure without a listener does nothing beyond dismissing.
     */
    var listener: () -> Unit = {}

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) = SheetDialogRechargeConfirmBinding.inflate(inflater, container, attachToRoot)

    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initView() {
        mBinding.btnCancel.setOnClickListener {
            dismiss()
        }
        mBinding.btnSure.setOnClickListener {
            // The listener runs before dismiss, so the work it starts begins while the sheet is
            // still showing.
            listener.invoke()
            dismiss()
        }
    }

    fun setSureListener(e: () -> Unit) {
        listener = e
    }

    private fun initData() {
    }

    private fun initViewModel() {
    }
}
