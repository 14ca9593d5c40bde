/*
 * Bottom sheet that asks the user to confirm ending a party (host) or leaving it (member); isHost
 * picks the title and tip strings, and the confirm button runs the callback set through
 * setCloseListener before closing the sheet.
 */
package com.velvotec.knoknok.party.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.SheetDialogPartyConfirmEndBinding

/**
 * 确认关闭队伍
 */
class PartyEndAffirmDialog(var isHost: Boolean = false) :
    BaseSheetFragmentKt<SheetDialogPartyConfirmEndBinding>() {

    companion object {
        const val TAG = "PartyEndAffirmDialog"
    }

    /**
     * Defaults to a no-op, so confirming without a registered callback only closes the sheet.
     */
    var listener: () -> Unit = {}

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) = SheetDialogPartyConfirmEndBinding.inflate(inflater, container, attachToRoot)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore) without the caller's data: close it.
        if (savedInstanceState != null) dismiss()
    }

    override fun initConfig() {
        initView()
    }

    private fun initView() {
        // true shows the end-party wording and false, the default, shows the exit-party wording;
        // the flag is read once here, so changing it later does not update the text.
        if (isHost) {
            mBinding.tvTitle.text = getString(R.string.end_party)
            mBinding.tvTip.text = getString(R.string.affirm_end_party)
        } else {
            mBinding.tvTitle.text = getString(R.string.exit_party)
            mBinding.tvTip.text = getString(R.string.affirm_exit_party)
        }
        // The callback runs before dismiss, so it executes while the fragment is still attached.
        mBinding.rlConfirm.setOnClickListener {
            listener()
            dismiss()
        }
        mBinding.rlLater.setOnClickListener {
            dismiss()
        }
    }


    fun setCloseListener(e: () -> Unit) {
        listener = e
    }

}
