/*
 * Bottom sheet that asks for an account name or address for one social platform and saves it
 * through MineViewModel. The integer type picks the title, description and hint, and is sent with
 * the entered text when the send button is tapped. The sheet closes and the listener gets the new
 * SocialAccountData only when the save reports success with data true.
 */
package com.velvotec.knoknok.mine.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.SheetDialogAddSocialAccountBinding
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.data.SocialAccountData
import com.velvotec.knoknok.mine.data.SocialAccountType
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The type is a constructor argument, so it is not restored if the system recreates the fragment;
 * a recreated sheet closes itself.
 */
class AddSocialAccountDialog(val socialAccountType: Int = 0) : BaseSheetFragmentKt<SheetDialogAddSocialAccountBinding>(){

    override fun getViewBinding(inflater: LayoutInflater,
                                container: ViewGroup?,
                                attachToParent: Boolean) =
        SheetDialogAddSocialAccountBinding.inflate(inflater, container, attachToParent)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore) without the caller's data: close it.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Runs the three setup steps in a fixed order. Only initView does any work: it sets the texts
     * and the send handler.
     */
    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    /**
     * Koin resolves this lazily, so the view model is first created when the send handler calls
     * saveSocialAccount.
     */
    private val mViewModel by viewModel<MineViewModel>()

    private fun initViewModel() {

    }

    /**
     * The default does nothing, so a successful save without a prior addListener call just closes
     * the sheet.
     */
    var listener:(SocialAccountData)->Unit = {}
    private fun initData() {
    }
    /**
     * Replaces any earlier listener. Only one callback is kept.
     */
    fun addListener(e:(SocialAccountData)->Unit){
        listener = e
    }

    private fun initView() {
        // Each branch passes the platform name as the single format argument to the shared
        // strings. Eth uses its own strings instead. A value matching no type keeps the layout's
        // default texts, but the send button still works.
        if (socialAccountType == SocialAccountType.Instagram.value){
            mBinding.tvTitle.text = String.format(getString(R.string.add_account), "Instagram")
            mBinding.tvDesc.text = String.format(getString(R.string.add_account_user), "Instagram")
            mBinding.edit.hint = String.format(getString(R.string.add_account_user), "Instagram")
        }else if (socialAccountType == SocialAccountType.Tiktok.value){
            mBinding.tvTitle.text = String.format(getString(R.string.add_account), "Tiktok")
            mBinding.tvDesc.text = String.format(getString(R.string.add_account_user), "Tiktok")
            mBinding.edit.hint = String.format(getString(R.string.add_account_user), "Tiktok")
        }else if (socialAccountType == SocialAccountType.Discord.value){
            mBinding.tvTitle.text = String.format(getString(R.string.add_account), "Discord")
            mBinding.tvDesc.text = String.format(getString(R.string.add_account_user), "Discord")
            mBinding.edit.hint = String.format(getString(R.string.add_account_user), "Discord")
        }else if (socialAccountType == SocialAccountType.Twitter.value){
            mBinding.tvTitle.text = String.format(getString(R.string.add_account), "Twitter")
            mBinding.tvDesc.text = String.format(getString(R.string.add_account_user), "Twitter")
            mBinding.edit.hint = String.format(getString(R.string.add_account_user), "Twitter")
        }else if (socialAccountType == SocialAccountType.Snapchat.value){
            mBinding.tvTitle.text = String.format(getString(R.string.add_account), "Snapchat")
            mBinding.tvDesc.text = String.format(getString(R.string.add_account_user), "Snapchat")
            mBinding.edit.hint = String.format(getString(R.string.add_account_user), "Snapchat")
        }else if (socialAccountType == SocialAccountType.Eth.value){
            mBinding.tvTitle.text = getString(R.string.add_eth)
            mBinding.tvDesc.text = getString(R.string.add_account_eth)
            mBinding.edit.hint = getString(R.string.add_account_eth)
        }

        mBinding.tvSend.setOnClickListener {
            val edit = mBinding.edit.text.toString()
            // Only an empty field is rejected. Whitespace-only text is sent as entered.
            if (edit.isEmpty()){
                ToastUtil.showToastShort(getString(R.string.please_input_full))
                return@setOnClickListener
            }
            showLoading()
            // Each accepted tap starts a new save and observes its result with this fragment as
            // lifecycle owner. dismissLoading runs for both outcomes.
            mViewModel.saveSocialAccount(socialAccountType,edit).observe(this){
                dismissLoading()
                // Success needs both isSuccess() and data == true. Data that is false or null
                // falls through to the error toast.
                if (it.isSuccess() && it.data == true){
                    dismiss()
                    // The listener gets the raw entered text with the same type value that was
                    // saved.
                    listener(SocialAccountData(edit,socialAccountType))
                }else{
                    // Shows the server's message when present, otherwise the generic fail string.
                    // The sheet stays open so the user can retry.
                    ToastUtil.showToastShort(if (it.resultMsg.isNullOrEmpty()) getString(com.velvotec.knoknok.R.string.fail) else it.resultMsg)
                }
            }
        }
    }


    companion object {
        const val TAG = "AddSocialAccountDialog"
    }
}
