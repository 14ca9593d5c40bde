/*
 * Bottom sheet confirming that a wallet was generated for the chosen network. showDialog puts the
 * network value into the arguments bundle, registers the completion listener and shows the sheet.
 * initConfig reads the value back and builds the title. Cancelling and both buttons invoke the
 * listener; only the buttons also dismiss, since cancelling already closes the sheet.
 */
package com.velvotec.knoknok.main.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.DialogMainSelectNetSureBinding
import com.velvotec.knoknok.login.data.WalletType

/** Confirms which network's wallet has been generated. */
class SelectNetSureDialog :
    BaseSheetFragmentKt<DialogMainSelectNetSureBinding>() {

    companion object {
        const val TAG = "SelectNetSureDialog"

        const val WALLET_TYPE = "walletType"


        /**
         * Inside the Bundle apply, arguments and completeSuccess resolve to the enclosing dialog,
         * because Bundle has neither. The bundle becomes the dialog's arguments and the listener
         * is set before show.
         */
        fun showDialog(walletType:Int,fragmentManager: FragmentManager,listener: () -> Unit) {
            SelectNetSureDialog().apply {
                Bundle().apply {
                    putInt(WALLET_TYPE,walletType)
                    arguments=this
                    completeSuccess {
                        listener()
                    }
                }
                show(fragmentManager, TAG)
            }
        }
    }


    /**
     * Falls back to 0 when the argument is missing.
     */
    private var walletType=0
    var listener: () -> Unit = {}

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ) = DialogMainSelectNetSureBinding.inflate(inflater, container, attachToParent)

    override fun initConfig() {
        walletType = arguments?.getInt(WALLET_TYPE,0)?:0
        initView()
    }

    private fun initView() {

        // All three branches format the same string resource and differ only in the network text.
        // A value matching none leaves the title as the layout sets it.
        if(walletType==WalletType.POLYGON.value){
            mBinding.tvTitle.text=String.format(getString(R.string.polygon_wallet_has_been_generated_by_default), WalletType.POLYGON.text)
        }else if(walletType==WalletType.APTOS.value){
            mBinding.tvTitle.text=String.format(getString(R.string.polygon_wallet_has_been_generated_by_default),WalletType.APTOS.text)
        }else if(walletType==WalletType.BSC.value){
            mBinding.tvTitle.text=String.format(getString(R.string.polygon_wallet_has_been_generated_by_default),WalletType.BSC.text)
        }


        // Cancelling already dismisses, so only the listener is called here.
        dialog?.setOnCancelListener {
            listener()
        }

        mBinding.rlCancel.setOnClickListener{
            listener()
            dismiss()
        }
        mBinding.rlSure.setOnClickListener{
            listener()
            dismiss()
        }

        // Back is swallowed so the sheet cannot be closed without a button; menu is swallowed too.
        dialog!!.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return@setOnKeyListener true
            } else {
                return@setOnKeyListener keyCode == KeyEvent.KEYCODE_MENU
            }
        }
    }

    /**
     * Replaces any earlier listener rather than adding to it.
     */
    fun completeSuccess(e: () -> Unit) {
        listener = e
    }

}
