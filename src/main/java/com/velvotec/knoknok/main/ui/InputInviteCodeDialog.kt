/*
 * Shows a bottom-sheet dialog where the user types an invite code and submits it. Each tap sends
 * the text and this device's id through the main view model while a loading indicator shows.
 * Success reloads wallet data and closes the sheet, and failure shows the returned message.
 */
package com.velvotec.knoknok.main.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.DeviceUtils
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.DialogInputInviteCodeBinding
import com.velvotec.knoknok.main.MainViewModel
import com.velvotec.knoknok.manger.GoldManager
import org.koin.androidx.viewmodel.ext.android.viewModel

class InputInviteCodeDialog: BaseSheetFragmentKt<DialogInputInviteCodeBinding>() {

    /**
     * Obtained through Koin, it returns the invite-code request as an observable result.
     */
    private val mViewModel by viewModel<MainViewModel>()

    var listener: (String)->Unit = {}

    companion object {
        const val TAG = "InputInviteCodeDialog"
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): DialogInputInviteCodeBinding {
        return DialogInputInviteCodeBinding.inflate(inflater, container, attachToParent)
    }

    override fun initConfig() {
        initViewModel()
        initView()
    }

    private fun initView(){
        // Submits the entered invite code together with this device's id
        mBinding.btnNext.setOnClickListener{
            // The text is sent exactly as typed, with no trimming or empty check.
            val s = mBinding.etInput.text.toString()
            showLoading()
            // Each tap starts a new request and registers another observer, tied to this
            // fragment's lifecycle.
            mViewModel.inputInviteCode(s, DeviceUtils.getUniqueDeviceId()).observe(this){
                dismissLoading()
                if (it.isSuccess){
                    // Wallet data is reloaded after a successful code before the sheet is
                    // dismissed.
                    GoldManager.getInstance().getWalletData()
                    ToastUtil.showToastShort(getString(R.string.success))
                    dismiss()
                }else{
                    // The sheet stays open on failure, so the user can correct the code and retry.
                    ToastUtil.showToastShort(it.resultMsg)
                }
            }
        }
    }

    private fun initViewModel(){

    }

    fun selectListener(e: (String)->Unit){
        this.listener = e
    }

}
