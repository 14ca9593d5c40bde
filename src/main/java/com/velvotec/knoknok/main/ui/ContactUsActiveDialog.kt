/*
 * Bottom sheet that lets the user copy the team contact address. getViewBinding supplies the
 * layout to the base sheet, initConfig hooks up the copy button, and TAG gives the sheet a fixed
 * name.
 */
package com.velvotec.knoknok.main.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ClipboardUtils
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.SheetDialogContactUsActiveBinding

class ContactUsActiveDialog :
    BaseSheetFragmentKt<SheetDialogContactUsActiveBinding>() {
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): SheetDialogContactUsActiveBinding {
        return SheetDialogContactUsActiveBinding.inflate(inflater, container, attachToRoot)
    }

    override fun initConfig() {
        initView()
    }

    private fun initView() {
        mBinding.tvCopy.setOnClickListener {
            // The address is a constant, so the success toast follows every tap without checking
            // any clipboard result.
            ClipboardUtils.copyText("team@mail.example")
            ToastUtil.showToastShort(getString(R.string.success))
        }
    }

    companion object {
        const val TAG = "ContactUsActiveDialog"
    }

}
