/*
 * Shows a permission sheet and reports the user's choice through a Boolean callback. Allow sends
 * true, no-allow sends false, and cancel closes the sheet without calling back. The callback
 * defaults to a no-op, so it must be set through setAllowListener or listener before a tap for the
 * answer to reach the caller.
 */
package com.velvotec.knoknok.dynamic.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.databinding.SheetDialogDynamicAllowBinding

/**
 * 权限的弹框
 */
class DynamicAllowDialog : BaseSheetFragmentKt<SheetDialogDynamicAllowBinding>() {

    var listener: ((Boolean) -> Unit) = {}

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): SheetDialogDynamicAllowBinding {
        return SheetDialogDynamicAllowBinding.inflate(inflater, container, attachToParent)
    }

    /**
     * Runs the three setup steps in order; only initView does any work.
     */
    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {
    }

    private fun initView() {

        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }

        mBinding.tvAllow.setOnClickListener {

            // The callback runs before dismiss is requested, so the caller gets the answer while
            // the sheet is still showing.
            listener(true)

            dismiss()

        }

        mBinding.tvNoAllow.setOnClickListener {
            listener(false)
            dismiss()

        }

    }

    fun setAllowListener(e: ((Boolean) -> Unit)) {
        listener = e
    }


    private fun initData() {

    }

    companion object {
        const val TAG = "DynamicAllowDialog"
    }
}
