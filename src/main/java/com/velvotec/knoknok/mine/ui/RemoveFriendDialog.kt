/*
 * Bottom sheet that asks whether to remove a user, with the name taken from the USER_NAME
 * argument. Close only dismisses it. Remove runs the callback stored by removeListener and then
 * dismisses. The callback should be set before the sheet is shown, or a tap on Remove only closes
 * it.
 */
package com.velvotec.knoknok.mine.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.SheetDialogRemoveFriendBinding

class RemoveFriendDialog : BaseSheetFragmentKt<SheetDialogRemoveFriendBinding>() {
    private var userName = ""

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): SheetDialogRemoveFriendBinding {
        return SheetDialogRemoveFriendBinding.inflate(inflater, container, attachToRoot)
    }

    override fun initConfig() {
        // Without arguments the name is empty, so the title holds only the remove text.
        userName = arguments?.getString(USER_NAME) ?: ""
        initView()
    }

    private fun initView() {
        mBinding.tvTitle.text = "${getString(R.string.remove)} $userName"

        mBinding.tvClose.setOnClickListener {
            dismiss()
        }

        mBinding.tvRemove.setOnClickListener {
            // The callback runs before dismiss, while the sheet is still attached.
            listener.invoke()
            dismiss()
        }
    }

    /**
     * Default is a no-op, so Remove is harmless if no callback was registered.
     */
    var listener: () -> Unit = {}


    fun removeListener(e: () -> Unit) {
        listener = e
    }

    companion object {
        const val TAG = "RemoveFriendDialog"
        const val USER_NAME = "userName"
    }
}
