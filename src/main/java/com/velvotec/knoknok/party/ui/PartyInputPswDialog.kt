/*
 * Bottom sheet that asks for a party password. Scrolling is disabled and outside taps do not close
 * it, so it closes only through cancel or next. Next passes the typed text to the callback set by
 * selectListener and then dismisses; cancel also finishes the hosting activity.
 */
package com.velvotec.knoknok.party.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.databinding.DialogPartyInputPswBinding

/**
 * 输入队伍密码
 */
class PartyInputPswDialog : BaseSheetFragmentKt<DialogPartyInputPswBinding>() {

    companion object {
        const val TAG = "PartyInputPswDialog"
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) = DialogPartyInputPswBinding.inflate(inflater, container, attachToRoot)

    override fun isForbidScroll(): Boolean {
        return true
    }

    override fun initConfig() {
        // Leaves the two buttons as the only ways to close the sheet.
        dialog?.setCanceledOnTouchOutside(false)

        initViewModel()
        initView()
    }

    /**
     * Defaults to a no-op, so next without a registered callback just closes the sheet.
     */
    var listener: (String) -> Unit = {}
    private fun initView() {

        mBinding.btnCancel.setOnClickListener {
            // The hosting activity is finished as well as the sheet.
            activity?.finish()
            dismiss()
        }


        mBinding.btnNext.setOnClickListener {
            // The text is passed as typed, including an empty string.
            val psw = mBinding.etInput.text.toString()

            listener(psw)

            dismiss()

        }

    }

    fun selectListener(e: (String) -> Unit) {
        listener = e
    }


    private fun initViewModel() {


    }
}
