/*
 * A bottom sheet that lists report reasons for a chat. Each of the five reason rows shows the same
 * confirmation toast and closes the sheet, while the cancel row only closes it. The chosen reason
 * is not passed anywhere by this code.
 */
package com.velvotec.knoknok.party.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.DialogPartyChatReportBinding

/**
 * @description ChatReportDialog
 */
class ChatReportDialog :
    BaseSheetFragmentKt<DialogPartyChatReportBinding>() {

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): DialogPartyChatReportBinding {
        // attachToRoot is passed through from the base class, which decides whether the binding's
        // root is attached to the container.
        return DialogPartyChatReportBinding.inflate(inflater, container, attachToRoot)
    }

    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {

    }

    private fun initView() {

        mBinding.tvAd.setOnClickListener {
            toast()
            dismiss()
        }
        mBinding.tvDeceive.setOnClickListener {
            toast()
            dismiss()
        }
        mBinding.tvFuck.setOnClickListener {
            toast()
            dismiss()
        }
        mBinding.tvPhoto.setOnClickListener {
            toast()
            dismiss()
        }
        mBinding.tvSex.setOnClickListener {
            toast()
            dismiss()
        }
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }

    }

    /**
     * Uses getString, so it has to be called while the fragment is attached, which holds for the
     * click handlers above.
     */
    fun toast() {
        ToastUtil.showToast(getString(R.string.report_toast), R.mipmap.toast_1)
    }

    private fun initData() {

    }

    companion object {
        /**
         * Intended as the tag when showing this sheet through a FragmentManager.
         */
        const val TAG = "ChatReportDialog"
    }
}
