/*
 * A bottom sheet lets the user pick one of two gender options and reports the choice through a
 * callback. Tapping an option selects it, deselects the other and enables the next button. The
 * next button passes the matching GenderType value to listener, then dismisses the sheet.
 */
package com.velvotec.knoknok.login.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.databinding.SheetDialogGenderBinding
import com.velvotec.knoknok.manger.GenderType

class GenderSheetDialog : BaseSheetFragmentKt<SheetDialogGenderBinding>() {

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?, attachToParent: Boolean
    ): SheetDialogGenderBinding {
        return SheetDialogGenderBinding.inflate(inflater, container, attachToParent)
    }

    override fun initConfig() {
        initView()
    }

    /**
     * The default is a no-op, so confirming without a registered callback only dismisses the
     * sheet.
     */
    var listener: ((gender: Int) -> Unit) = { _: Int -> }

    private fun initView() {
        mBinding.btnNext.setOnClickListener {
            // If neither option is selected, no callback fires, but the sheet still dismisses.
            when {
                mBinding.llBoy.isSelected -> {
                    listener(GenderType.Man.value)
                }

                mBinding.llGirl.isSelected -> {
                    listener(GenderType.Woman.value)
                }
            }
            dismiss()
        }
        mBinding.llBoy.setOnClickListener {
            mBinding.llBoy.isSelected = true
            mBinding.llGirl.isSelected = false
            mBinding.btnNext.isEnabled = true
        }
        mBinding.llGirl.setOnClickListener {
            mBinding.llBoy.isSelected = false
            mBinding.llGirl.isSelected = true
            mBinding.btnNext.isEnabled = true
        }
    }

    fun selectGender(e: (gender: Int) -> Unit) {
        listener = e
    }
}
