/*
 * Shows a bottom sheet telling the user they joined the named guild, with two choices: carry on,
 * which just closes the sheet, or leave the guild at once. Leaving shows a loading state and calls
 * exitGuild on the MineViewModel owned by the host activity. The observer on exitGuildLiveData
 * then hides the loading state and either closes the sheet or shows the server message.
 */
package com.velvotec.knoknok.mine.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.DialogGuildJoinSuccessBinding
import com.velvotec.knoknok.mine.MineViewModel

class GuildJoinSuccessDialog(val mGuildName: String = "") : BaseSheetFragmentKt<DialogGuildJoinSuccessBinding>() {

    lateinit var mViewModel: MineViewModel

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): DialogGuildJoinSuccessBinding {
        return DialogGuildJoinSuccessBinding.inflate(inflater, container, attachToParent)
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
        // The ViewModel is scoped to the activity, so the sheet shares one MineViewModel instance
        // with the host screen and anything else scoped the same way.
        mViewModel = ViewModelProvider(requireActivity())[MineViewModel::class.java]

        mViewModel.exitGuildLiveData.observe(this) { resp ->
            dismissLoading()
            // Success needs both the success flag and data equal to true. A null or false data
            // value counts as a failure and shows resultMsg, which prints as "null" when that
            // message is missing.
            if (resp.isSuccess && resp.data == true) {
                dismiss()
            } else {
                ToastUtil.showToastShort(resp.resultMsg.toString())
            }
        }
    }

    private fun initView() {
        // The join_guild_success format string takes the guild name as its argument.
        mBinding.tvJoinName.text = String.format(getString(R.string.join_guild_success), mGuildName)
        mBinding.btnExit.setOnClickListener {
            showLoading()
            // The sheet stays open behind the loading state until the exitGuildLiveData observer
            // answers.
            mViewModel.exitGuild()
        }

        mBinding.btnNext.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        const val TAG = "GuildJoinSuccessDialog"
    }
}
