/*
 * Presents a sheet with three switches for match settings (invitation, audio, images) and saves
 * them through MeetViewModel. initData asks the view model for the current user's settings, and
 * the matchSettingLiveData observer sets each switch from its flag. Pressing btnNext sends the
 * switch states back with setMatch. The setMatchLiveData observer then toasts the result and
 * closes the sheet only when the save reports true.
 */
package com.velvotec.knoknok.meet.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.common.net.BaseResp
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.SheetDialogMeetSafetyBinding
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.meet.MeetViewModel
import com.velvotec.knoknok.meet.data.MatchSettingData
import org.koin.androidx.viewmodel.ext.android.viewModel

class MeetSafetyDialog : BaseSheetFragmentKt<SheetDialogMeetSafetyBinding>() {


    companion object {
        const val TAG = "MeetSafetyDialog"
    }

    /**
     * Starts as a no-op; selectGender replaces it.
     */
    var listener: (Int) -> Unit = {}

    private val mViewModel: MeetViewModel by viewModel()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): SheetDialogMeetSafetyBinding {
        return SheetDialogMeetSafetyBinding.inflate(
            inflater, container, attachToRoot
        )
    }


    override fun initConfig() {
        // initViewModel runs before initData so the observers are registered when the settings
        // request's result arrives.
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {
        mViewModel.matchSettingLiveData.observe(this, object : Observer<BaseResp<MatchSettingData>> {
            override fun onChanged(resp: BaseResp<MatchSettingData>) {
                if (resp.isSuccess()) {
                    // A flag counts as on only when it equals 1; null data or any other value
                    // leaves the switch off.
                    mBinding.switchInvite.isChecked = resp.data?.invitation == 1
                    mBinding.switchAudio.isChecked = resp.data?.audio == 1
                    mBinding.switchImages.isChecked = resp.data?.image == 1
                }
            }
        })
        mViewModel.setMatchLiveData.observe(this, object : Observer<BaseResp<Boolean>> {
            override fun onChanged(resp: BaseResp<Boolean>) {
                if (resp.isSuccess()) {
                    // A successful response with false or null data is treated as a failure: it
                    // shows resultMsg and keeps the sheet open.
                    if (resp.data == true) {
                        ToastUtils.showShort(R.string.setting_success)
                        dismiss()
                    } else {
                        ToastUtils.showShort(resp.resultMsg)
                    }
                } else {
                    ToastUtils.showShort(resp.resultMsg)
                }
            }
        })
    }

    private fun initData() {
        mViewModel.getMatchSetting(
            UserManager.instanct.userId
        )
    }

    private fun initView() {
        mBinding.btnNext.setOnClickListener {
            saveSetting()
        }
    }

    private fun saveSetting() {
        val audio = if (mBinding.switchAudio.isChecked) 1 else 0
        val image = if (mBinding.switchImages.isChecked) 1 else 0
        val invite = if (mBinding.switchInvite.isChecked) 1 else 0
        // Each switch becomes 1 when on and 0 when off, passed in audio, image, invite order.
        mViewModel.setMatch(audio, image, invite)
    }


    /**
     * 选择性别
     */
    fun selectGender(e: (Int) -> Unit) {
        this.listener = e
    }
}
