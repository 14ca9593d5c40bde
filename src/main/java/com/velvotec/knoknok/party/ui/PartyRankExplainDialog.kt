/*
 * Presents the rank explanation as a bottom sheet. Its content comes entirely from
 * SheetDialogRankExplainBinding, which is supplied through the base sheet's binding hook.
 */
package com.velvotec.knoknok.party.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.databinding.SheetDialogRankExplainBinding

class PartyRankExplainDialog : BaseSheetFragmentKt<SheetDialogRankExplainBinding>() {

    companion object {
        const val TAG = "PartyRankExplainDialog"
    }
    
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): SheetDialogRankExplainBinding = SheetDialogRankExplainBinding.inflate(
        inflater, container, attachToParent
    )

    /**
     * Keeps view model setup ahead of view setup.
     */
    override fun initConfig() {
        initViewModel()
        initView()
    }

    private fun initViewModel() {

    }

    private fun initView() {
        mBinding.root
    }
}
