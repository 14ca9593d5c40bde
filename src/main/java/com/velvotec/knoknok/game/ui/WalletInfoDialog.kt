/*
 * Shows the current blockchain account address from BlockchainManager in a bottom sheet, as text
 * and as a QR code, and lets the user copy it. initView reads the address once when the sheet is
 * set up. The copy handlers read it again at click time, so they copy whatever address is current
 * then.
 */
package com.velvotec.knoknok.game.ui

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ClipboardUtils
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.EncodingUtils
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.DialogWalletInfoBinding
import com.velvotec.knoknok.manger.BlockchainManager

class WalletInfoDialog : BaseSheetFragmentKt<DialogWalletInfoBinding>() {

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) = DialogWalletInfoBinding.inflate(inflater, container, attachToRoot)

    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {
    }

    private fun initView() {
        // If the address is present but empty, the sheet closes. If currData or its address is
        // null, nothing is filled in and the sheet stays open.
        BlockchainManager.instanct.currData?.address?.let { addr ->
            if (!TextUtils.isEmpty(addr)) {
                mBinding.tvAccount.text = addr
                // Encodes the address into a 200 by 200 QR bitmap.
                val bitmap = EncodingUtils.createQRCode(addr, 200, 200, null)
                mBinding.ivQr.setImageBitmap(bitmap)
            } else {
                dismiss()
            }
        }
        mBinding.btnCopy.setOnClickListener{
            val currData = BlockchainManager.instanct.currData
            ClipboardUtils.copyText(currData?.address)

            ToastUtil.showToastShort(getString(R.string.success))
        }
        // The text label and the button share the same copy-and-toast behavior.
        mBinding.tvCopy.setOnClickListener{
            val currData = BlockchainManager.instanct.currData
            ClipboardUtils.copyText(currData?.address)

            ToastUtil.showToastShort(getString(R.string.success))
        }
    }

    private fun initData() {

    }

    companion object {
        const val TAG = "WalletInfoDialog"

        fun showWalletInfoDialog(fragmentManager: FragmentManager) {
            WalletInfoDialog().show(fragmentManager, TAG)
        }
    }
}
