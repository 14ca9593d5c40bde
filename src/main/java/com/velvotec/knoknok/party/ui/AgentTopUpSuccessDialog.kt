/*
 * A bottom sheet that confirms a finished transfer by putting mGold into the
 * other_received_success text. Its only action, Next, closes it.
 */
package com.velvotec.knoknok.party.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.DialogAgentTopUpSuccessBinding

/**
 * 成功
 */
class AgentTopUpSuccessDialog(mGold: Int = 0) : BaseSheetFragmentKt<DialogAgentTopUpSuccessBinding>() {

    companion object {
        const val TAG = "AgentTopUpSuccessDialog"
    }

    /**
     * The value comes only from the constructor. A system-recreated instance gets the default 0,
     * which is why onCreate dismisses it.
     */
    val mGold = mGold

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): DialogAgentTopUpSuccessBinding {
        return DialogAgentTopUpSuccessBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore) without the caller's data: close it.
        if (savedInstanceState != null) dismiss()
    }

    override fun initConfig() {
        initViewModel()
        initView()
    }

    private fun initViewModel() {
    }

    private fun initView() {
        mBinding.btnNext.setOnClickListener {
            dismiss()
        }
        // The text is built once during setup. For example, mGold 500 fills the template with the
        // string "500".
        mBinding.tvMoney.text = String.format(
            getString(R.string.other_received_success),
            mGold.toString()
        )
    }

}
