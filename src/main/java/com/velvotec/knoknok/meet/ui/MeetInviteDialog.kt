/*
 * Shows an incoming text or voice match invitation as a bottom sheet, with the sender's profile
 * and a countdown ring. initConfig reads the user id and match type from the arguments, then
 * registers the observers and listeners, then requests the profile. Once the profile arrives, the
 * countdown starts. Accepting, passing or letting the countdown end reports the answer through
 * MeetViewModel.feedbackMatch. The feedback result then accepts or refuses the RTM invitation, and
 * on acceptance opens MatchActivity.
 */
package com.velvotec.knoknok.meet.ui

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.bean.user.UserInfoData
import com.velvotec.knoknok.databinding.SheetDialogMeetInviteBinding
import com.velvotec.knoknok.manger.GenderType
import com.velvotec.knoknok.manger.RtmManager
import com.velvotec.knoknok.meet.MeetViewModel
import com.velvotec.knoknok.meet.data.MatchType as MatchTypeEnum
import com.velvotec.knoknok.mine.MineViewModel
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import org.koin.androidx.viewmodel.ext.android.viewModel

class MeetInviteDialog : BaseSheetFragmentKt<SheetDialogMeetInviteBinding>() {

    private val mViewModel: MineViewModel by viewModel()
    private val mMeetViewModel: MeetViewModel by viewModel()
    var mUserId="0"
    var mMatchType=0
    var isAccept=true
    private var isAnswered=false

    /**
     * Argument keys read in initConfig; MatchType is also reused as the extra key passed to
     * MatchActivity.
     */
    companion object {
        const val TAG = "MeetSafetyDialog"
        const val UserId = "userId"
        const val MatchType = "matchType"
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): SheetDialogMeetInviteBinding {
        return SheetDialogMeetInviteBinding.inflate(inflater, container, attachToRoot)
    }

    override fun initConfig() {
        // A missing user id becomes "0", but the later toInt calls throw on any non-numeric
        // string.
        mUserId=arguments?.getString(UserId)?:"0"
        mMatchType=arguments?.getInt(MatchType)?:0
        initViewModel()
        initView()
        initData()
    }

    var userInfoData:UserInfoData?=null
    private fun initViewModel() {
        mViewModel.userInfoLiveData.observe(this) {
            // The profile is kept for the accept callback, which needs its userId to start
            // MatchActivity.
            userInfoData=it.data
            ImageLoader.loadAvatar(requireContext(),it.data?.avatar,mBinding.ivAvatar)
            mBinding.tvNickname.text=it.data?.userName
            // One decimal place, so a userPoints of 4.56 shows as "4.6".
            mBinding.tvEvaluate.text=String.format("%.1f",it.data?.userPoints)
            // Any gender other than Man shows the girl label; country falls back to city when
            // null, e.g. "boy · 24 · Spain".
            mBinding.tvSuccessUserInfo.text=
                (if(it.data?.gender==GenderType.Man.value) getString(R.string.boy) else getString(R.string.girl))+" · "+
                        it.data?.age+" · "+(it.data?.country ?: it.data?.city)
            // The countdown only starts once the profile has loaded, so the timeout cannot fire
            // before the sender is shown.
            mBinding.circleCenter.setTime(15)
        }
        // Accept the RTM invitation only when the server confirmed and the user accepted; otherwise refuse it
        mMeetViewModel.feedbackLiveData.observe(this){
            // A failed request, or a data value of false or null, falls through to refusing the
            // invitation even after the user pressed accept.
            if (it.isSuccess()&&it.data==true&&isAccept){
                RtmManager.getInstance().acceptRemoteInvitation(object :ResultCallback<Void>{
                    override fun onSuccess(p0: Void?) {
                        // If the profile never loaded, the invitation is accepted but nothing is
                        // launched and the sheet stays open.
                        userInfoData?.let {data->
                            if (mMatchType==MatchTypeEnum.Text.value){
                                Intent(activity, MatchActivity::class.java).run {
                                    putExtra(MatchType, MatchTypeEnum.Text.value)
                                    putExtra("genderType", GenderType.Both.value)
                                    putExtra("UserID", data.userId)
                                    startActivity(this)
                                    dismiss()
                                }
                            }else{
                                Intent(activity, MatchActivity::class.java).run {
                                    putExtra(MatchType, MatchTypeEnum.Voice.value)
                                    putExtra("genderType", GenderType.Both.value)
                                    putExtra("UserID", data.userId)
                                    startActivity(this)
                                    dismiss()
                                }
                            }
                        }
                    }
                    override fun onFailure(p0: ErrorInfo?) {
                        dismiss()
                    }
                })
            }else{
                RtmManager.getInstance().refuseRemoteInvitation(object :ResultCallback<Void>{
                    override fun onSuccess(p0: Void?) {
                        dismiss()
                    }
                    override fun onFailure(p0: ErrorInfo?) {
                        dismiss()
                    }
                })
            }
        }
    }

    private fun initData() {
        mViewModel.getUserInfo(mUserId.toInt())
    }

    private fun initView() {
        if (mMatchType==MatchTypeEnum.Text.value){
            mBinding.tvTitle.text=getString(R.string.chat_invitation)
        }else{
            mBinding.tvTitle.text=getString(R.string.talk_invitation)
        }
        // The countdown ending counts as a pass unless accept was already pressed.
        mBinding.circleCenter.setEndListener {
            if (!isAnswered) refuse()
        }
        mBinding.tvPass.setOnClickListener {
            refuse()
        }
        mBinding.tvAccept.setOnClickListener {
            accept()
        }
    }

    /**
     * isAccept must be set before feedbackMatch, because the feedback observer reads it to pick
     * accept or refuse.
     */
    private fun accept(){
        isAccept=true
        isAnswered=true
        mMeetViewModel.feedbackMatch(1, mUserId.toInt())
    }

    /**
     * Sends 0 as the answer; the flag makes the feedback observer refuse even if the server call
     * succeeds.
     */
    private fun refuse(){
        isAccept=false
        mMeetViewModel.feedbackMatch(0, mUserId.toInt())
    }

    var listener: ((type:Int)->Unit) = { }
    fun selectGender(e:(type:Int) -> Unit) {listener=e}
}
