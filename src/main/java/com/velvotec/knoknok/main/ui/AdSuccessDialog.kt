/*
 * Shows a confirmation dialog whose only action is closing itself when its button is tapped.
 * getViewBinding supplies the inflated layout, initConfig wires that button, and TAG gives callers
 * a fixed fragment tag.
 */
package com.velvotec.knoknok.main.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.ui.BaseDialogFragmentKt
import com.velvotec.knoknok.databinding.DialogAdSuccessBinding

class AdSuccessDialog : BaseDialogFragmentKt<DialogAdSuccessBinding>() {
    companion object {
        const val TAG = "AdSuccessDialog"
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): DialogAdSuccessBinding = DialogAdSuccessBinding.inflate(inflater, container, attachToParent)

    override fun initConfig() {
        initView()
    }

    private fun initView() {
        mBinding.btnSign.setOnClickListener {
            dismiss()
        }
    }
}
