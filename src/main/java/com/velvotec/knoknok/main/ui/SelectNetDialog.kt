/*
 * Lets the user pick one of three networks and generate a wallet for it, as one step in a dialog
 * chain. intercept shows this dialog only when BlockchainManager has no current data; otherwise it
 * passes straight to the next step. Confirming calls the view model's generateWallet and observes
 * the result. On success the wallet is flagged for mnemonic backup, saved, and SelectNetSureDialog
 * is shown. That dialog's callback calls process on the chain and dismisses this one. Cancelling
 * this dialog also calls process on the chain.
 */
package com.velvotec.knoknok.main.ui

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.DialogMainSelectNetBinding
import com.velvotec.knoknok.login.data.WalletType
import com.velvotec.knoknok.login.viewmodel.LoginViewModel
import com.velvotec.knoknok.main.dialogChain.BaseChainDialog
import com.velvotec.knoknok.main.dialogChain.DialogChain
import com.velvotec.knoknok.manger.BlockchainManager
import com.orhanobut.logger.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectNetDialog :BaseChainDialog<DialogMainSelectNetBinding>() {

    private val mViewModel: LoginViewModel by viewModel()

    /**
     * Starts as polygon to match the row preselected at initView, so confirming without tapping
     * any row generates a polygon wallet.
     */
    private var walletType = WalletType.POLYGON.value

    companion object {
        const val TAG = "SelectNetDialog"

        fun showDialog(fragmentManager:FragmentManager){
            SelectNetDialog().show(fragmentManager, TAG)
        }
    }

    override fun isCanceledOnTouchOutside()=false

    override fun isForbidScroll() = true

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) =DialogMainSelectNetBinding.inflate(inflater,container,attachToParent)

    override fun initConfig() {
        initView()
    }

    private fun initView() {

        dialog?.setOnCancelListener {
            chain()?.process()
        }

        // The back key is consumed, so it cannot close the dialog. The menu key is also consumed,
        // and other keys pass through. dialog!! throws if no dialog exists yet when initConfig
        // runs.
        dialog!!.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return@setOnKeyListener true
            } else {
                return@setOnKeyListener keyCode == KeyEvent.KEYCODE_MENU
            }
        }

        mBinding.llPolygon.isSelected=true

        // Each row handler stores its network's value and selects only its own row, so exactly one
        // of the three rows stays selected.
        mBinding.llPolygon.setOnClickListener {
            walletType= WalletType.POLYGON.value
            mBinding.llPolygon.isSelected=true
            mBinding.llAptos.isSelected=false
            mBinding.llBsc.isSelected=false
        }

        mBinding.llAptos.setOnClickListener {
            walletType= WalletType.APTOS.value
            mBinding.llPolygon.isSelected=false
            mBinding.llAptos.isSelected=true
            mBinding.llBsc.isSelected=false
        }

        mBinding.llBsc.setOnClickListener {
            walletType= WalletType.BSC.value
            mBinding.llPolygon.isSelected=false
            mBinding.llAptos.isSelected=false
            mBinding.llBsc.isSelected=true
        }


        // Reads walletType at tap time, so the last row tapped decides the network.
        mBinding.rlSure.setOnClickListener {
            selectNet(walletType)
        }

    }


    /**
     * Shows loading and asks the view model for a new wallet. The result is observed with this
     * dialog as lifecycle owner, and loading is dismissed whatever the outcome.
     */
    fun selectNet(walletType:Int){
        showLoading()
        val mLoginVM = mViewModel.generateWallet(
            walletType = walletType
        )
        mLoginVM.observe(this){
            dismissLoading()
            if(it.isSuccess){

                it.data?.let {data->
                    data.needBackupMnemonic=true
                    BlockchainManager.instanct.saveData(walletType, data)

                    // The chain advances only once the confirmation dialog's listener fires.
                    SelectNetSureDialog.showDialog(walletType,parentFragmentManager){
                        chain()?.process()
                        dismiss()
                    }

                }

            }else{
                // Failure only shows a toast; the dialog stays open, so the user can tap confirm
                // again.
                ToastUtil.showError(it.resultMsg)
            }

        }

    }

    /**
     * super.intercept runs first, then the chain pauses here only when no current data exists. The
     * fragment manager comes from the chain's activity, else from its fragment's parent. It throws
     * if both are null.
     */
    override fun intercept(chain: DialogChain) {
        super.intercept(chain)
        // The logged address may print as null when there is no current data.
        Logger.e("${BlockchainManager.instanct.currData?.address}")
        if(BlockchainManager.instanct.currData==null){
            show(chain.activity?.supportFragmentManager ?: chain.fragment!!.parentFragmentManager,TAG)
        }else{
            chain.process()
        }
    }

}
