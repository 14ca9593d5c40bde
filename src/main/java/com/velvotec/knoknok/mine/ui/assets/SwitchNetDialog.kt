/*
 * Bottom sheet for switching between the POLYGON, APTOS and BSC networks held by
 * BlockchainManager. initView marks the current network by clearing its row's isSelected while the
 * other rows stay selected. Tapping a non-current row shows loading and calls switchNet. Any
 * emission on switchNetLiveData, observed from initConfig before the views are set up, hides the
 * loading and dismisses the sheet.
 */
package com.velvotec.knoknok.mine.ui.assets

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.databinding.DialogMainSwitchNetBinding
import com.velvotec.knoknok.login.data.WalletType
import com.velvotec.knoknok.manger.BlockchainManager

class SwitchNetDialog : BaseSheetFragmentKt<DialogMainSwitchNetBinding>() {

    /**
     * This is overwritten with the tapped network before each switch, so POLYGON is only the
     * starting value.
     */
    private var walletType = WalletType.POLYGON.value

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ): DialogMainSwitchNetBinding {
        return DialogMainSwitchNetBinding.inflate(inflater, container, attachToParent)
    }

    override fun initConfig() {
        initViewModel()
        initView()
    }

    private fun initViewModel() {
        //监听切换网络
        BlockchainManager.instanct.switchNetLiveData.observe(this) {
            // This runs for any emitted value without inspecting it, so every switch result closes
            // the sheet.
            dismissLoading()
            dismiss()
        }
    }

    private fun initView() {
        // Selection is inverted here: every row starts selected and the current network's row is
        // cleared. A walletType matching none of the three leaves all rows selected.
        mBinding.llPolygon.isSelected = true
        mBinding.llAptos.isSelected = true
        mBinding.llBsc.isSelected = true
        val currentWalletType = BlockchainManager.instanct.walletType
        if (currentWalletType == WalletType.POLYGON.value) {
            mBinding.llPolygon.isSelected = false
        } else if (currentWalletType == WalletType.APTOS.value) {
            mBinding.llAptos.isSelected = false
        } else if (currentWalletType == WalletType.BSC.value) {
            mBinding.llBsc.isSelected = false
        }

        mBinding.llPolygon.setOnClickListener {
            // Tapping the network already in use returns early, so no loading indicator or switch
            // request starts.
            if (BlockchainManager.instanct.walletType == WalletType.POLYGON.value) return@setOnClickListener
            walletType = WalletType.POLYGON.value
            selectNet(walletType)
        }
        mBinding.llAptos.setOnClickListener {
            if (BlockchainManager.instanct.walletType == WalletType.APTOS.value) return@setOnClickListener
            walletType = WalletType.APTOS.value
            selectNet(walletType)
        }
        mBinding.llBsc.setOnClickListener {
            if (BlockchainManager.instanct.walletType == WalletType.BSC.value) return@setOnClickListener
            walletType = WalletType.BSC.value
            selectNet(walletType)
        }
    }

    /**
     * 选择网络
     */
    fun selectNet(walletType: Int) {
        // Loading is cleared only by the switchNetLiveData observer, which also closes the sheet.
        showLoading()
        BlockchainManager.instanct.switchNet(walletType)
    }

    companion object {
        const val TAG = "SwitchNetDialog"

        fun showDialog(fragmentManager: FragmentManager) {
            SwitchNetDialog().show(fragmentManager, "SwitchNetDialog")
        }
    }
}
