/*
 * Shows a bottom sheet confirming a finished purchase, with a tip chosen by the shop type given to
 * the constructor. That type lives only in the instance, so onCreate closes a recreated sheet.
 * initConfig sets the tip and makes the single button close the sheet.
 */
package com.velvotec.knoknok.party.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.SheetDialogPartyThemeBuySuccessBinding
import com.velvotec.knoknok.party.data.ShopType

class PartyThemeBuySuccessDialog(var mShopType: Int? = null) :
    BaseSheetFragmentKt<SheetDialogPartyThemeBuySuccessBinding>() {

    var listener:()->Unit = {}

    companion object {
        const val TAG = "PartyThemeBuySuccessDialog"
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): SheetDialogPartyThemeBuySuccessBinding {
        return SheetDialogPartyThemeBuySuccessBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore) without the caller's data: close it.
        if (savedInstanceState != null) dismiss()
    }

    override fun initConfig() {
        initView()
    }

    private fun initView() {
        // A null type leaves the tip as the layout defines it. Any value other than Theme's gets
        // the avatar wording.
        mShopType?.let {
            if(it==ShopType.Theme.value){
                mBinding.tvTip.text=getString(R.string.buy_success_theme_tip)
            }else{
                mBinding.tvTip.text=getString(R.string.buy_success_avatar_tip)
            }
        }
        mBinding.btnNext.setOnClickListener {
            dismiss()
        }
    }

    fun selectListener(e: () -> Unit) {
        listener = e
    }
}
