/*
 * Bottom-sheet dialog that confirms moving count to account. It shows both values and asks
 * GameEkcViewModel for the gas fee for the direction given by isInOrOut. When the fee arrives, it
 * shows the fee and count minus the fee. The constructor arguments are not saved, so a restored
 * instance closes itself in onCreate. Confirm runs listener and then dismisses; cancel only
 * dismisses.
 */
package com.velvotec.knoknok.game.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.common.ktx.convertByBigDecimal
import com.velvotec.knoknok.databinding.DialogOrderConfirmBinding
import com.velvotec.knoknok.game.GameEkcViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @description: 确认订单
 */
class OrderConfirmDialog(val count: Double = 0.0, val account: String = "", val isInOrOut: Int = 0) :
    BaseSheetFragmentKt<DialogOrderConfirmBinding>() {
    private val mViewModel by viewModel<GameEkcViewModel>()

    var listener: () -> Unit = {}

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): DialogOrderConfirmBinding {
        return DialogOrderConfirmBinding.inflate(inflater, container, attachToParent)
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
        // The fragment is the lifecycle owner, so updates stop when it is destroyed. A failed
        // result or null/empty data leaves tvGas and tvReal unchanged.
        mViewModel.getGas(isInOrOut).observe(this){
            if (it.isSuccess){
                val gas=it.data
                if (!gas.isNullOrEmpty()){
                    // For example, count 10.0 and gas "0.5" give real 9.5. A gas value above count
                    // gives a negative amount, and a non-numeric string throws
                    // NumberFormatException.
                    val real=count-gas.toDouble()
                    mBinding.tvGas.text=convertByBigDecimal(gas.toDouble())
                    mBinding.tvReal.text=convertByBigDecimal(real)
                }
            }

        }
    }

    private fun initView() {
        val typeface = Typeface.createFromAsset(requireActivity().assets, "fonts/impact.ttf")
        mBinding.tvKkc.typeface = typeface
        mBinding.tvKkc.text= convertByBigDecimal(count)
        mBinding.tvAccount.text=account
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
        mBinding.tvConfirm.setOnClickListener {
            // The callback runs before dismiss, while the dialog is still attached. If
            // confirmListener was never called, the default is a no-op.
            listener()
            dismiss()
        }
    }

    fun confirmListener(e: () -> Unit) {
        listener = e
    }

    private fun initData() {

    }

    companion object {
        const val TAG = "OrderConfirmDialog"
    }
}
