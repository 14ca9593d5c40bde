/*
 * Shows a dialog that explains the pay feature. The close button dismisses it, and the OK button
 * opens HtmlActivity with a page whose title comes from the how_to_get_tokens_for_free string. The
 * data and view-model hooks are empty, so only initView does any work.
 */
package com.velvotec.knoknok.game.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.velvotec.common.base.ui.BaseDialogFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.DialogKnoknokPayExplainBinding
import com.velvotec.knoknok.main.ui.HtmlActivity

class KnoknokPayExplainDialog : BaseDialogFragmentKt<DialogKnoknokPayExplainBinding>() {
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): DialogKnoknokPayExplainBinding {
        return DialogKnoknokPayExplainBinding.inflate(inflater, container, attachToRoot)
    }

    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initData() {}
    private fun initViewModel() {}
    private fun initView() {
        mBinding.btnClose.setOnClickListener { view: View? -> dismiss() }
        // Opening the page does not dismiss the dialog, so it is still showing when the user
        // returns from HtmlActivity.
        mBinding.btnOk.setOnClickListener { view: View? ->
            HtmlActivity.toHtmlActivity(requireContext(), "http://freetoken.example",getString(R.string.how_to_get_tokens_for_free))
        }
    }

    companion object {
        const val TAG = "EconomicUpAnnounDialog"
        /**
         * Every call creates a new instance and shows it under TAG.
         */
        fun showKnoknokPayExplainDialog(fragmentManager: FragmentManager) {
            KnoknokPayExplainDialog().show(fragmentManager, TAG)
        }
    }
}
