/*
 * A bottom sheet shown after a report succeeds; the feedback dialog opens it through
 * showGameFeedbackSuccessDialog on its parent fragment manager. Its only action is btnNext, which
 * closes it.
 */
package com.velvotec.knoknok.game.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.databinding.SheetDialogGameFeedbackSuccessBinding

/**
 * 举报成功
 */
class GameFeedbackSuccessDialog :
    BaseSheetFragmentKt<SheetDialogGameFeedbackSuccessBinding>() {

    companion object {
        const val TAG = "GameFeedbackSuccessDialog"

        fun showGameFeedbackSuccessDialog(
            fragmentManager: FragmentManager
        ) {
            val dialog = GameFeedbackSuccessDialog()
            dialog.show(fragmentManager, TAG)
        }
    }


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        boolean: Boolean
    ): SheetDialogGameFeedbackSuccessBinding {
        return SheetDialogGameFeedbackSuccessBinding.inflate(inflater, container, boolean)
    }

    /**
     * initConfig is the setup hook used by the base sheet, and here it only wires the button.
     */
    override fun initConfig() {
        initView()
    }

    private fun initView() {
        mBinding.btnNext.setOnClickListener { dismiss() }
    }

    /**
     * Holds a callback that defaults to a no-op until selectListener replaces it.
     */
    var listener: () -> Unit = {}

    fun selectListener(listener: () -> Unit) {
        this.listener = listener
    }
}
