/*
 * Bottom sheet for account settings. initConfig registers the view-model observers first, then
 * wires the rows and switches, then requests the saved settings, so the observers exist before the
 * request is made. Loaded values only set the three switches, while a user's flip sends one key
 * with 1 or 0 and shows loading until the save answer arrives.
 */
package com.velvotec.knoknok.mine.ui

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.common.net.RetrofitUtil
import com.velvotec.knoknok.databinding.SheetDialogSettingBinding
import com.velvotec.knoknok.login.ui.LoginMethodActivity
import com.velvotec.knoknok.main.ui.ContactUsDialog
import com.velvotec.knoknok.mine.MineViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 设置：语言、通知开关、反馈、关于我们、退出登录
 */
class SettingSheetDialog : BaseSheetFragmentKt<SheetDialogSettingBinding>() {

    private val mViewModel: MineViewModel by viewModel()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): SheetDialogSettingBinding = SheetDialogSettingBinding.inflate(inflater, container, attachToParent)

    override fun initConfig() {
        initViewModel()
        initView()
        mViewModel.getUserSet()
    }

    private fun initViewModel() {
        // Null data leaves the switches unchanged. A field counts as on only when it equals 1, so
        // 0 or any other number shows the switch as off.
        mViewModel.getSetLiveData.observe(this) {
            it.data?.let { data ->
                mBinding.switchAdd.isChecked = data.friendNotify == 1
                mBinding.switchChat.isChecked = data.greetingNotify == 1
                mBinding.switchParty.isChecked = data.partyNotification == 1
            }
        }
        mViewModel.saveSetLiveData.observe(this) {
            // Every emission ends the loading shown in saveOnSwitch; the emitted value itself is
            // not read.
            dismissLoading()
        }
        // Logout starts the login screen with flags that clear the existing task, so back cannot
        // return to the earlier screens, and then closes this sheet.
        mViewModel.logoutLiveData.observe(this) {
            val intent = Intent(activity, LoginMethodActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            dismiss()
        }
    }

    private fun initView() {
        mBinding.llLanguage.setOnClickListener {
            startActivity(Intent(requireActivity(), LanguageActivity::class.java))
        }
        mBinding.llFeedback.setOnClickListener {
            startActivity(Intent(requireActivity(), FeedbackActivity::class.java))
        }
        mBinding.llAboutUs.setOnClickListener {
            ContactUsDialog().show(parentFragmentManager, ContactUsDialog.TAG)
        }
        mBinding.llLogOut.setOnClickListener {
            mViewModel.louout()
        }
        saveOnSwitch(mBinding.switchAdd, "friendNotify")
        saveOnSwitch(mBinding.switchChat, "greetingNotify")
        saveOnSwitch(mBinding.switchParty, "partyNotification")
    }

    // Only a change made by the user's touch is saved, not one set from the loaded settings.
    private fun saveOnSwitch(switch: SwitchCompat, key: String) {
        switch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                val params: MutableMap<String, Any?> = hashMapOf()
                // Example: pressing switchChat on sends params {greetingNotify: 1} as a JSON body,
                // and loading stays up until saveSetLiveData fires.
                params[key] = if (isChecked) 1 else 0
                showLoading()
                mViewModel.saveUserSet(RetrofitUtil.createJsonRequest(params))
            }
        }
    }
}
