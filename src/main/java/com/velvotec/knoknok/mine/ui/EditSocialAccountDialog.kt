/*
 * A bottom sheet of actions on one social account of the given type: edit, delete and check. Edit
 * and delete show only when userId matches the logged-in user's id. Each action reports to the
 * OnEditListener given through setOnEditListener, then closes the sheet. Edit opens
 * AddSocialAccountDialog and forwards the data it returns. Delete waits on the view model's
 * LiveData result and closes only on success.
 */
package com.velvotec.knoknok.mine.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.SheetDialogEditSocailAccountBinding
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.data.SocialAccountData
import com.velvotec.knoknok.mine.data.SocialAccountType
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The constructor takes its arguments directly, so they are not restored if the system recreates
 * the fragment; a recreated sheet closes itself.
 */
class EditSocialAccountDialog(
    val socialAccountType: Int = 0,
    val userId: Int = 0
) : BaseSheetFragmentKt<SheetDialogEditSocailAccountBinding>() {

    /**
     * Resolved lazily through Koin and scoped to this fragment.
     */
    private val mViewModel by viewModel<MineViewModel>()

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean
    ): SheetDialogEditSocailAccountBinding {
        return SheetDialogEditSocailAccountBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore) without the caller's data: close it.
        if (savedInstanceState != null) dismiss()
    }

    override fun initConfig() {
        initViewModel()
        initView()
    }

    private fun initViewModel() {
    }

    /**
     * Stays null until setOnEditListener is called; every callback uses a safe call, so without a
     * listener the actions only close the sheet.
     */
    private var mListener: OnEditListener? = null
    private fun initView() {
        mBinding.tvClose.setOnClickListener {
            dismiss()
        }
        // Edit and delete are only offered on the user's own account
        if (userId == UserManager.instanct.userId) {
            mBinding.llEdit.isVisible = true
            mBinding.llDelete.isVisible = true
        } else {
            mBinding.llEdit.isVisible = false
            mBinding.llDelete.isVisible = false
        }
        // Any other type keeps whatever text the layout gives tvCheck.
        if (socialAccountType == SocialAccountType.Discord.value) {
            mBinding.tvCheck.text = getString(R.string.copy_discord_username)
        } else if (socialAccountType == SocialAccountType.Eth.value) {
            mBinding.tvCheck.text = getString(R.string.copy_eth_address)
        }
        mBinding.llEdit.setOnClickListener {
            // Only the type is passed, so the add sheet does not receive the existing account's
            // values.
            val dialog = AddSocialAccountDialog(socialAccountType)
            dialog.addListener { socialAccountData ->
                mListener?.edit(socialAccountData)
                dismiss()
            }
            // Uses the parent manager so the add sheet is independent of this one; its callback
            // forwards the new data and then dismisses this sheet.
            dialog.show(parentFragmentManager, "AddSocialAccountDialog")

        }
        mBinding.llDelete.setOnClickListener {
            // The loading indicator stays until the observer fires; observing with this fragment
            // as owner ties the callback to its lifecycle.
            showLoading()
            mViewModel.deleteSocialAccount(socialAccountType)
                .observe(this, Observer {
                    dismissLoading()
                    if (it.isSuccess) {
                        // A successful request counts as a deletion only when data is true;
                        // otherwise the server message, or the generic fail text, is shown and the
                        // sheet stays open.
                        if (it.data == true) {
                            mListener?.delete(socialAccountType)
                            dismiss()
                        } else {
                            var resultMsg = it.resultMsg ?: getString(com.velvotec.knoknok.R.string.fail)
                            ToastUtil.showToastShort(resultMsg)
                        }
                    } else {
                        var resultMsg = it.resultMsg ?: getString(com.velvotec.knoknok.R.string.fail)
                        ToastUtil.showToastShort(resultMsg)
                    }
                })
        }
        mBinding.llCheck.setOnClickListener {
            // Only reports the type; copying the name or address is left to the listener.
            mListener?.check(socialAccountType)
            dismiss()
        }
    }

    fun setOnEditListener(listener: OnEditListener) {
        mListener = listener
    }


    /**
     * Each callback runs before this sheet dismisses itself.
     */
    interface OnEditListener {
        fun edit(socialAccountData: SocialAccountData)
        fun delete(type: Int)
        fun check(type: Int)
    }

    companion object {
        const val TAG = "EditSocialAccountDialog"
    }
}
