/*
 * Confirms removal of an image without deleting anything itself. The delete button runs the
 * callback stored by setDeleteListener and then closes the sheet, while cancel only closes it.
 * Because the default callback is a no-op, delete behaves like cancel until a listener is set.
 */
package com.velvotec.knoknok.dynamic.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.databinding.SheetDialogDynamicDeleteImageBinding

/**
 * 删除动态图片的弹框
 */
class DynamicDeleteImageDialog : BaseSheetFragmentKt<SheetDialogDynamicDeleteImageBinding>() {

    var listener: (() -> Unit) = {}

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): SheetDialogDynamicDeleteImageBinding {
        return SheetDialogDynamicDeleteImageBinding.inflate(inflater, container, attachToParent)
    }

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

        mBinding.tvDelete.setOnClickListener {
            // The callback runs first, so the caller removes the image before the sheet is
            // dismissed.
            listener()
            dismiss()
        }


    }

    /**
     * 当删除的时候会触发这个事件
     */
    fun setDeleteListener(e: () -> Unit) {
        listener = e
    }


    private fun initData() {

    }

    companion object {

        const val TAG = "DynamicDeleteImageDialog"

    }
}
