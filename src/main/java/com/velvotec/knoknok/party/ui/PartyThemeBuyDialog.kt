/*
 * Shows a bottom sheet that confirms the purchase of a shop item and then acts on the result.
 * initConfig fills the views from shopData first and then creates and observes the view model. The
 * confirm button calls shopBuy, and the one shopBuyLiveData observer ends the loading state and
 * branches on the result. On success it runs the caller's listener, opens a success sheet with the
 * item's type and closes this sheet. On failure it shows the message, and code 4301 also opens the
 * recharge sheet.
 */
package com.velvotec.knoknok.party.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.SheetDialogPartyThemeBuyBinding
import com.velvotec.knoknok.mine.ui.RechargeSheetDialog
import com.velvotec.knoknok.party.PartyViewModel
import com.velvotec.knoknok.party.data.ShopData
import com.velvotec.knoknok.party.data.ShopType
import com.velvotec.knoknok.party.repo.PartyRepo
import org.koin.android.ext.android.getKoin

class PartyThemeBuyDialog(val shopData: ShopData? = null) :
    BaseSheetFragmentKt<SheetDialogPartyThemeBuyBinding>() {

    /**
     * Assigned in initViewModel, which runs after initView, so the click handlers set up there may
     * only read it once initConfig has finished.
     */
    lateinit var mViewModel: PartyViewModel
    /**
     * Invoked only after a successful purchase, before the success sheet opens. buyListener
     * replaces it.
     */
    var listener: () -> Unit = {}

    companion object {
        const val TAG = "PartyThemeBuyDialog"
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): SheetDialogPartyThemeBuyBinding {
        return SheetDialogPartyThemeBuyBinding.inflate(inflater, container, attachToRoot)
    }

    override fun initConfig() {
        initView()
        initViewModel()
    }

    private fun initViewModel() {
        mViewModel =
            ViewModelProvider(
                this,
                PartyViewModel.ViewModeFactory(getKoin().get<PartyRepo>())
            ).get(
                PartyViewModel::class.java
            )
        // The observer is tied to this fragment's lifecycle, so results stop arriving once the
        // fragment is destroyed.
        mViewModel.shopBuyLiveData.observe(this) {
            dismissLoading()
            if (it.isSuccess) {
                listener.invoke()
                val dialog = PartyThemeBuySuccessDialog(shopData?.shopType)
                // Added to the parent manager rather than to this sheet, so it stays on screen
                // after the dismiss below.
                dialog.show(parentFragmentManager, PartyThemeBuySuccessDialog.TAG)
                dismiss()
            }else{
                // 4301 leads to the recharge sheet
                if (it.code==4301){
                    toPay()
                }
                // Shown for every failure, including the 4301 case after the recharge sheet has
                // opened.
                ToastUtils.showShort(it.resultMsg)
            }
        }
    }

    private fun initView() {
        shopData?.let {
            // Theme items show a cover image and theme wording. Any other shopType hides the cover
            // and uses avatar wording. If shopData is null, these views keep their layout
            // defaults.
            if (it.shopType == ShopType.Theme.value) {
                mBinding.ivCover.isVisible = true
                ImageLoader.loadPic(requireContext(), it.gif, mBinding.ivCover)
                mBinding.tvGold.text = String.format(getString(R.string.buy_theme_sure), it.gold)
                mBinding.tvTip.text = getString(R.string.buy_theme_sure_tip)
            } else {
                mBinding.ivCover.isVisible = false
                mBinding.tvGold.text = String.format(getString(R.string.buy_avatar_sure), it.gold)
                mBinding.tvTip.text = getString(R.string.buy_avatar_sure_tip)
            }
        }
        mBinding.btnNext.setOnClickListener {
            showLoading()
            // If shopData is missing, the request is sent with shopId 0.
            mViewModel.shopBuy(shopData?.shopId ?: 0)
        }
        mBinding.btnThink.setOnClickListener {
            dismiss()
        }
    }

    fun buyListener(e: () -> Unit) {
        listener = e
    }

    private fun toPay() {
        val dialog = RechargeSheetDialog()
        dialog.paySuccess {

        }
        dialog.show(parentFragmentManager, "RechargeSheetDialog")
    }

}
