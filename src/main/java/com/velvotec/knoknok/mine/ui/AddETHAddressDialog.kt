/*
 * Bottom sheet that submits a typed ETH address through MineViewModel.saveEthAccount. initConfig
 * calls initViewModel, initView and initData in that order, but only initView does any work.
 * Tapping send rejects empty input, shows loading, then observes the returned result. When the
 * result is successful and its data is true, the sheet dismisses itself and invokes listener.
 * Otherwise it toasts the result's message, or a generic failure string if that message is empty.
 */
package com.velvotec.knoknok.mine.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.SheetDialogAddEthAddressBinding
import com.velvotec.knoknok.mine.MineViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class AddETHAddressDialog(private val ethAddress: String? = null) : BaseSheetFragmentKt<SheetDialogAddEthAddressBinding>() {
    internal val mViewModel: MineViewModel by viewModel()
    /**
     * Defaults to a no-op; addListener replaces it, and it runs only after a successful save.
     */
    var listener: () -> Unit = {}
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?, attachToParent: Boolean
    ): SheetDialogAddEthAddressBinding {
        return SheetDialogAddEthAddressBinding.inflate(inflater, container, attachToParent)
    }

    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initView() {
        // An existing address appears only as a hint, so sending without typing is still rejected
        // as empty input.
        if (!ethAddress.isNullOrEmpty())
            mBinding.edit.hint = ethAddress
        mBinding.tvSend.setOnClickListener {
            val content = mBinding.edit.text.toString()
            if (content.isEmpty()) {
                ToastUtil.showToastShort(getString(R.string.please_input_full))
                return@setOnClickListener
            }
            showLoading()
            mViewModel.saveEthAccount(content).observe(this) {
                dismissLoading()
                // Success needs both isSuccess() and data being exactly true; a null data counts
                // as failure.
                if (it.isSuccess() && it.data == true) {
                    dismiss()
                    listener.invoke()
                } else ToastUtil.showToastShort(if (it.resultMsg.isNullOrEmpty()) getString(R.string.fail) else it.resultMsg)
            }
        }
    }

    fun addListener(e: () -> Unit) {
        listener = e
    }

    private fun initData() {}

    private fun initViewModel() {
    }

    companion object {
        const val TAG = "AddETHAddressDialog"
    }

}
