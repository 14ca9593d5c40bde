/*
 * Shows a bottom sheet that guides the user through enabling Discord and Twitter pushes, shows
 * which steps the saved settings already cover, and unlocks the Next button once both are on.
 * Setup first observes the view model's settings LiveData and then requests the settings. Each
 * platform button opens that platform and saves its flag. Each successful save marks that step
 * done and rechecks both flags. Tapping Next dismisses the sheet and calls the callback registered
 * through completeSuccess.
 */
package com.velvotec.knoknok.main.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.DialogJoinWhiteListBinding
import com.velvotec.knoknok.common.utils.IntentUtils
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.data.UserSettingData

import org.koin.androidx.viewmodel.ext.android.viewModel

class JoinWhiteListDialog : BaseSheetFragmentKt<DialogJoinWhiteListBinding>() {
    private val mViewModel: MineViewModel by viewModel()
    /**
     * Latest settings received; used only to read the two push flags below.
     */
    private var setData: UserSettingData? = null

    // 是否开启了 Discord
    var isOpenDiscord = false

    // 是否开启了 Twitter
    var isOpenTwitter = false

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): DialogJoinWhiteListBinding {
        return DialogJoinWhiteListBinding.inflate(inflater, container, attachToParent)
    }

    /**
     * Both steps run from the base class's setup hook, with the observer attached before the
     * buttons are wired.
     */
    override fun initConfig() {
        initViewModel()
        initView()
    }

    private fun initViewModel() {
        mViewModel.getSetLiveData.observe(this) {
            // Failed results are ignored, leaving the layout's initial images and selection. A
            // selected button marks a step still to do: a flag of 1 shows the complete image and
            // deselects the button, and any other value shows the step image and selects the
            // button. This includes a null settings object, because the safe call yields null,
            // which is not 1.
            if (it.isSuccess) {
                setData = it.data

                // 用户是否关闭定向推送 allowTwitter 1推送 0关闭
                if (setData?.allowTwitter == 1) {
                    mBinding.ivTwo.setImageResource(R.mipmap.white_list_complete)
                    mBinding.btnTwitter.isSelected = false
                    isOpenTwitter = true
                } else {
                    mBinding.ivTwo.setImageResource(R.mipmap.join_white_two)
                    mBinding.btnTwitter.isSelected = true
                }

                // 用户是否关闭discord推送 1推送 0关闭
                if (setData?.allowDiscord == 1) {
                    mBinding.ivOne.setImageResource(R.mipmap.white_list_complete)
                    mBinding.btnDiscord.isSelected = false
                    isOpenDiscord = true
                } else {
                    mBinding.ivOne.setImageResource(R.mipmap.join_whie_one)
                    mBinding.btnDiscord.isSelected = true
                }
            }
        }
        // The request is made only after the observer is registered, so its result reaches the
        // handler above.
        mViewModel.getUserSet()
    }

    private fun initView() {
        mBinding.btnNext.setOnClickListener {
            dismiss()
        }
        // Discord opens before the save result arrives, and the step only counts as done once
        // saveUserSet reports success.
        mBinding.btnDiscord.setOnClickListener {
            IntentUtils.toDiscord(requireContext())
            // 通知
            mViewModel.saveUserSet(1).observe(this) {
                if (it.isSuccess) {
                    isOpenDiscord = true
                    mBinding.ivOne.setImageResource(R.mipmap.white_list_complete)
                    mBinding.btnDiscord.isSelected = false
                    refreshCompleteBtn()
                }
            }
        }
        mBinding.btnTwitter.setOnClickListener {
            IntentUtils.toTwitter(requireContext(), "example_handle")
            // 通知
            mViewModel.saveUserSet(allowTwitter = 1).observe(this) {
                if (it.isSuccess) {
                    isOpenTwitter = true
                    mBinding.ivTwo.setImageResource(R.mipmap.white_list_complete)
                    mBinding.btnTwitter.isSelected = false
                    refreshCompleteBtn()
                }
            }
        }
        // This replaces the listener set at the top of initView, so Next both dismisses the sheet
        // and notifies the caller.
        mBinding.btnNext.setOnClickListener {
            dismiss()
            listener.invoke()
        }
    }

    /**
     * Defaults to a no-op, so Next does nothing extra if completeSuccess is never called.
     */
    var listener: () -> Unit = {}
    fun completeSuccess(e: () -> Unit) {
        this.listener = e
    }

    /**
     * This only ever enables Next. For example, if the Discord save succeeds while isOpenTwitter
     * is still false, the button is left unchanged.
     */
    private fun refreshCompleteBtn() {
        if (isOpenDiscord && isOpenTwitter) {
            mBinding.btnNext.isEnabled = true
        }
    }

    companion object {
        const val TAG = "JoinWhiteListDialog"
    }
}
