/*
 * Bottom sheet with wallet actions: cancel dismisses it, and add opens AddWalletDialog through the
 * parent fragment manager. A caller can register one SocialAccountData callback through
 * addListener.
 */
package com.velvotec.knoknok.mine.ui.assets

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.databinding.SheetDialogWalletManageBinding
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.data.SocialAccountData

import org.koin.androidx.viewmodel.ext.android.viewModel

class WalletManageDialog : BaseSheetFragmentKt<SheetDialogWalletManageBinding>() {

    /**
     * Resolved lazily through Koin on first access.
     */
    private val mViewModel: MineViewModel by viewModel()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): SheetDialogWalletManageBinding =
        SheetDialogWalletManageBinding.inflate(inflater, container, attachToRoot)

    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {

    }

    private fun initView() {
        mBinding.tvCancel.setOnClickListener { dismiss() }
        mBinding.tvAdd.setOnClickListener {
            // Shown on parentFragmentManager, so the new dialog belongs to this sheet's host
            // rather than to this sheet.
            AddWalletDialog.showAddWalletDialog(parentFragmentManager)
        }
        mBinding.tvEdit.setOnClickListener {

        }
    }


    private fun initData() {

    }


    var listener: (SocialAccountData) -> Unit = {}
    /**
     * Replaces the stored callback, so only the most recently added listener is kept.
     */
    fun addListener(e: (SocialAccountData) -> Unit) {
        listener = e

    }


    companion object {

        /**
         * Fragment tag passed to show by showWalletManageDialog.
         */
        const val TAG = "WalletManageDialog"

        fun showWalletManageDialog(fragmentManager: FragmentManager) {
            WalletManageDialog().show(fragmentManager, TAG)
        }
    }


}
