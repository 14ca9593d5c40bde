/*
 * Modal dialog that shows the gold exchange rules from its layout and closes when its confirm
 * button is tapped. It holds no state and loads no data.
 */
package com.velvotec.knoknok.mine.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velvotec.common.base.ui.BaseDialogFragmentKt
import com.velvotec.knoknok.databinding.DialogGoldExchangeRuleBinding

class GoldExchangeRuleDialog : BaseDialogFragmentKt<DialogGoldExchangeRuleBinding>() {
    companion object {
        const val TAG = "GoldExchangeRuleDialog"
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean
    ): DialogGoldExchangeRuleBinding {
        return DialogGoldExchangeRuleBinding.inflate(
            inflater, container, attachToParent
        )
    }

    override fun initConfig() {
        // Tapping the confirm button only dismisses the dialog, and no result is passed back to
        // the caller.
        mBinding.tvSure.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
            }

        })
    }
}
