/*
 * Shows a bottom sheet that reports whether a token recharge or withdrawal succeeded, and picks
 * its title and tip text from two constructor flags. Callers create and show it through the
 * companion helper, which passes both flags and tags the sheet. The initConfig hook then fills in
 * the texts and wires the button that closes the sheet.
 */
package com.velvotec.knoknok.game.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.SheetDialogRechargeSuccessStateBinding

/**
 * Both flags default to false, so an instance built with no arguments shows the recharge-failed
 * texts.
 */
class RechargeTokenSuccessStateDialog(val isSuccess: Boolean = false, val isWithdraw: Boolean = false) : BaseSheetFragmentKt<SheetDialogRechargeSuccessStateBinding>() {

    companion object {
        const val TAG = "RechargeTokenSuccessStateDialog"

        /**
         * Each call builds a new instance and shows it under TAG, and both flags are fixed when it
         * is created.
         */
        fun showRechargeTokenSuccessStateDialog(isSuccess: Boolean, isWithdraw :Boolean, fragmentManager: FragmentManager) {
            RechargeTokenSuccessStateDialog(isSuccess, isWithdraw).show(fragmentManager, TAG)
        }
    }

    var listener: () -> Unit = {}

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): SheetDialogRechargeSuccessStateBinding {
        return SheetDialogRechargeSuccessStateBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore) without the caller's data: close it.
        if (savedInstanceState != null) dismiss()
    }

    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {

    }

    /**
     * With success and isWithdraw, the sheet shows the withdrawal-succeeded pair, and with success
     * alone it shows the recharge pair. On failure, only the title depends on isWithdraw, and both
     * failure cases share one tip.
     */
    private fun initView() {
        if(isSuccess){
            if(isWithdraw){
                mBinding.tvTitle.text = getString(R.string.withdrawal_succeeded)
                mBinding.tvTip.text = getString(R.string.withdrawal_succeeded_tip)
            }else{
                mBinding.tvTitle.text = getString(R.string.successful_recharge)
                mBinding.tvTip.text = getString(R.string.recharge_success_state_success)
            }
        }else{
            if(isWithdraw){
                mBinding.tvTitle.text = getString(R.string.withdrawal_failed)
            }else{
                mBinding.tvTitle.text = getString(R.string.recharge_failed)
            }
            mBinding.tvTip.text = getString(R.string.recharge_success_state_failed)
        }

         // The button only closes the sheet and does nothing else.
         mBinding.btnNext.setOnClickListener {
             dismiss()
        }
    }

    fun reportSuccessListener(e : () -> Unit){
        this.listener = e
    }

    private fun initData() {

    }
}
