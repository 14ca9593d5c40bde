/*
 * Runs a matching screen. It asks MeetViewModel to start a match for the chosen match type and
 * target gender, shows one of four panels according to mMatchState, and opens ChatActivity or
 * MatchVoiceActivity once a peer is known. A peer becomes known in one of three ways: a USER_ID
 * extra skips matching, startMatchLiveData returns a peer who is then sent a MatchSuccess RTM
 * message, or a MatchSuccess message arrives from the peer. The conversation screen is launched
 * for a result, and RESULT_OK moves to the end panel, which loads the peer's profile, saves the
 * match record and offers rating, adding a friend, blocking and reporting. Only UIMatchType sets
 * the panel visibility, so it must follow every state change.
 */
package com.velvotec.knoknok.meet.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ktx.immersionBar
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.common.net.RetrofitUtil
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.base.BaseApplication
import com.velvotec.knoknok.bean.user.Interest
import com.velvotec.knoknok.bean.user.UserInfoData
import com.velvotec.knoknok.chat.ui.ChatActivity
import com.velvotec.knoknok.common.FriendStatus
import com.velvotec.knoknok.common.utils.AnalyticsUtils
import com.velvotec.knoknok.databinding.ActivityMatchBinding
import com.velvotec.knoknok.manger.AgoraTextMessageType
import com.velvotec.knoknok.manger.GenderType
import com.velvotec.knoknok.manger.RtmManager
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.meet.MeetViewModel
import com.velvotec.knoknok.meet.data.MatchType
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.data.AddFriendWay
import com.velvotec.knoknok.mine.data.OtherInterestUserData
import com.velvotec.knoknok.mine.data.UserPurposeFriendsData
import com.velvotec.knoknok.mine.ui.MineSheetDialog
import com.orhanobut.logger.Logger
import com.smaato.sdk.banner.ad.BannerAdSize
import com.smaato.sdk.banner.widget.BannerError
import com.smaato.sdk.banner.widget.BannerView
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.SendMessageOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

class MatchActivity : BaseActivityKt() {

    /**
     * Each state selects one panel in UIMatchType, and onDestroy cancels the server match only in
     * Matching.
     */
    enum class MatchState {
        Matching,
        Fail,
        Success,
        End,
    }

    companion object {
        const val MATCH_TYPE = "matchType"
        const val GENDER_TYPE = "genderType"

        /**
         * A positive value under this key bypasses matching and goes straight to the conversation
         * screen.
         */
        const val USER_ID = "UserID"
    }

    /**
     * Inflating the binding also sets it as the content view, so the layout is attached on the
     * first access of mBinding, whichever method makes it.
     */
    private val mBinding by lazy {
        ActivityMatchBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private val mViewModel: MeetViewModel by viewModel()
    private val mMineViewModel: MineViewModel by viewModel()

    /**
     * Starts in Matching so the first UIMatchType call in initView shows the waiting panel.
     */
    private var mMatchState = MatchState.Matching

    private var matchType = MatchType.Text.value

    private var genderType = GenderType.Both.value

    /**
     * Set to true only when a peer comes from the view model (startMatchLiveData with a positive
     * peerUserId, or matchSuccessLiveData). It is never reset, so a preselected peer from USER_ID
     * leaves it false and endMatch skips saving.
     */
    private var isSaveRecord = false

    /**
     * startTime is stamped when the conversation opens and endTime in endMatch; their difference
     * is the duration shown on the end panel.
     */
    private var startTime = 0L
    private var endTime = 0L

    /**
     * The default of 0 means no preselected peer, so initData starts matching.
     */
    private var userId = 0

    override fun initConfig(savedInstanceState: Bundle?) {
        matchType = intent.getIntExtra(MATCH_TYPE, MatchType.Text.value)
        genderType = intent.getIntExtra(GENDER_TYPE, GenderType.Both.value)

        userId = intent.getIntExtra(USER_ID, 0)
        // matchUserId is set before launching so the conversation gets the peer id. matchUserData
        // is still null here, so no name or avatar extras are sent. The observers and views are
        // still set up afterwards, but initData skips startMatch.
        if (userId > 0){ // 已指定对方用户，直接进入聊天
            matchUserId = userId
            matchSuccessToChat()
        }

        initViewModel()
        initView()
        initData()
    }

    /**
     * matchId comes from startMatchLiveData and is passed to stopMatch and gradeMatch. It stays 0
     * until the first answer arrives.
     */
    private var matchId = 0
    private var matchUserId = 0
    /**
     * This value is cleared on every startMatchLiveData, so a profile from an earlier round is not
     * attached to a conversation with a different peer.
     */
    private var matchUserData: OtherInterestUserData? = null
    private fun initViewModel() {

        // 发送方接收来消息，匹配成功，自动跳页面
        RtmManager.instance.onReceivedSingleLiveData.observe(this) { messageEvent ->
            if (messageEvent.rtmMessage.isOfflineMessage) return@observe
            // Offline messages were skipped above, so a MatchSuccess queued while the app was away
            // does not open a conversation.
            val agoraTextMsg = RtmManager.instance.getMessageText(messageEvent.rtmMessage.text)
            // A MatchSuccess from the peer means that side was paired by the server first and
            // notified us. The countdown and the server match are stopped, and the sender becomes
            // the peer.
            if (agoraTextMsg.type == AgoraTextMessageType.MatchSuccess.value) {

                Logger.e("MatchSuccess" + messageEvent.peerUserId)

                mViewModel.stopMatchCountTime()
                matchUserId = messageEvent.peerUserId.toInt()
                mViewModel.stopMatch(matchId)
                matchSuccessToChat()
            }
        }

        RtmManager.instance.callLiveData.observe(this) {
            // Acts only while the success panel is shown and only for the current peer. An
            // accepted call opens the conversation, and a declined one shows the peer's name in a
            // toast and restarts matching.
            if (mMatchState == MatchState.Success && matchUserId == it.userId) {
                if (it.isAccept) {
                    matchSuccessToChat()
                } else {
                    matchUserData?.let { user ->
                        ToastUtils.showShort(String.format(getString(R.string.call_live), user.userName))
                    }
                    againMatch()
                }
            }
        }
        // This is set before initData calls startMatch.
        mViewModel.targetGender = genderType

        mViewModel.errorLiveData.observe(this) {
            // Any view-model error closes the screen and shows the error message as a toast.
            finish()
            ToastUtils.showShort(it.message)
        }

        // This is the answer to startMatch. A positive peerUserId means a peer was assigned, so
        // MatchSuccess is sent to them and the send callback opens the conversation. Otherwise the
        // screen stays in Matching until a later event.
        mViewModel.startMatchLiveData.observe(this) { liveData ->
            matchId = liveData.matchId
            matchUserId = liveData.peerUserId
            matchUserData = null
            if (matchUserId > 0) {
                sendMessageToPeerUser()
                isSaveRecord = true
            }

            if (matchType == MatchType.Text.value) {
                AnalyticsUtils.logEvent("meetpage_text_wait","遇见页面展示_文字匹配点击_等待页面展示")
            } else {
                AnalyticsUtils.logEvent("meetpage_call_wait","遇见页面展示_语音匹配点击_等待页面展示")
            }
        }

        mMineViewModel.userInfoLiveData.observe(this) {
            // The profile fetched by endMatch is used only in the End state. It is kept in endUser
            // for the add, block and avatar actions.
            if (mMatchState == MatchState.End){
                endUser = it.data
                setEndUiData(it.data)
            }
        }

        mViewModel.matchFailLiveData.observe(this) {
            mMatchState = MatchState.Fail
            UIMatchType()
        }

        // Shows the success panel with the peer's profile and sets the countdown circle, whose end
        // listener calls againMatch. It also marks the round for saving.
        mViewModel.matchSuccessLiveData.observe(this){
            matchUserData = it
            matchUserId = it.userId
            mMatchState = MatchState.Success
            UIMatchType()
            setSuccessUiData(it)
            isSaveRecord = true
        }

        mMineViewModel.addFriendLiveData.observe(this) {
            dismissLoading()
            val userId = it.userId
            // The add button is hidden only if the response is for the current endUser, so a
            // response about another user leaves the panel alone.
            if (endUser != null && userId == endUser!!.userId){
                mBinding.btnEndAdd.visibility = View.GONE
                mBinding.llEndSent.visibility = View.VISIBLE
            }
        }

        mMineViewModel.getSetLiveData.observe(this) {
            if (it.isSuccess)ToastUtils.showShort(getString(R.string.success))
        }
    }

    /**
     * Stops the circle, returns to the waiting panel and requests a new match with the same type
     * and gender. It is reached from retry, find another, next, countdown end, a declined call and
     * a failed RTM send.
     */
    fun againMatch() {
        mBinding.circleCenter.stop()
        mMatchState = MatchState.Matching
        UIMatchType()
        mViewModel.startMatch(matchType, genderType)
    }

    private fun setSuccessUiData(data: OtherInterestUserData) {
        if (matchType == MatchType.Text.value) {
            AnalyticsUtils.logEvent("meetpage_text_wait_success","遇见页面展示_文字匹配点击_等待页面展示_匹配成功展示")
        } else {
            AnalyticsUtils.logEvent("meetpage_call_wait_success","遇见页面展示_语音匹配点击_等待页面展示_匹配成功展示")
        }

        ImageLoader.loadAvatar(this, data.avatar, mBinding.ivAvatar)
        mBinding.tvNickname.text = data.userName

        // Shows one decimal place, for example 4.56 becomes "4.6".
        mBinding.tvEvaluate.text = String.format("%.1f", data.userPoints)

        val boy = getString(R.string.boy)
        val girl = getString(R.string.girl)
        // Any gender value other than Man shows the girl label.
        val genderStr = if (data.gender == GenderType.Man.value) boy else girl

        mBinding.tvSuccessUserInfo.text = "$genderStr · ${data.age} · ${data.city}"

        // The end listener set in initView restarts matching when this countdown finishes.
        mBinding.circleCenter.setTime(18)

        // The outer container is hidden only when both lists are empty. Each inner section hides
        // itself in addPurposeView or addHobbyView.
        if (data.datingPurposeList.isNullOrEmpty() && data.interestList.isNullOrEmpty()) {
            mBinding.llPurposeHobby.visibility = View.GONE
        } else {
            mBinding.llPurposeHobby.visibility = View.VISIBLE
        }

        addPurposeView(data.datingPurposeList)
        addHobbyView(data.interestList)
    }

    private var endUser:UserInfoData? = null
    private fun setEndUiData(data:UserInfoData?){
        ImageLoader.loadAvatar(this, data?.avatar, mBinding.ivEndAvatar)
        mBinding.tvEndNickname.text = data?.userName
        mBinding.tvEndEvaluate.text = String.format("%.1f", data?.userPoints)

        val boy = getString(R.string.boy)
        val girl = getString(R.string.girl)
        val genderStr = if (data?.gender == GenderType.Man.value) boy else girl

        // Uses the country when present and falls back to the city.
        mBinding.tvEndUserInfo.text = "$genderStr · ${data?.age} · ${(data?.country?:data?.city)}"

        mBinding.tvUserEvaluate.text = String.format(getString(R.string.how_was), data?.userName)

        // A MeFollowHe or Follow status counts as already added, so the "sent" label replaces the
        // add button.
        if (data != null && (data.attentStatus == FriendStatus.MeFollowHe.value || data.attentStatus == FriendStatus.Follow.value)){
            mBinding.btnEndAdd.visibility = View.GONE
            mBinding.llEndSent.visibility = View.VISIBLE
        }else{
            mBinding.btnEndAdd.visibility = View.VISIBLE
            mBinding.llEndSent.visibility = View.GONE
        }

        if (matchType == MatchType.Text.value) {
            AnalyticsUtils.logEvent("meetpage_text_wait_success_chat_end","遇见页面展示_文字匹配点击_等待页面展示_匹配成功展示_进入聊天页面_聊天结束")
        } else {
            AnalyticsUtils.logEvent("meetpage_call_wait_success_call_end","遇见页面展示_语音匹配点击_等待页面展示_匹配成功展示_进入通话页面_通话结束")
        }
    }

    private fun endMatch() {
        endTime = System.currentTimeMillis()
        // Whole seconds are split into minutes and seconds. For example, 125,000 ms becomes 125 s,
        // which is passed as "2" and "5" to the match_end_time format.
        val during = ((endTime - startTime)/1000).toInt()
        val endTimeStr = getString(R.string.match_end_time)
        mBinding.tvEndTime.text = String.format(endTimeStr, (during / 60).toString() , (during % 60).toString())

        // The state switches to End before getUserInfo so the userInfoLiveData observer accepts
        // the response.
        mMatchState = MatchState.End
        UIMatchType()

        // 获取他人信息
        mMineViewModel.getUserInfo(matchUserId)

        // The record holds the current user, the peer and both times formatted as "yyyy-MM-dd
        // HH:mm:ss".
        if (isSaveRecord){
            val currentUser = UserManager.instanct.userId
            val start = TimeUtils.millis2String(startTime,"yyyy-MM-dd HH:mm:ss")
            val end = TimeUtils.millis2String(endTime,"yyyy-MM-dd HH:mm:ss")
            mViewModel.saveMatch(currentUser,matchUserId,start,end)
        }
    }

    /**
     * 发送消息给对方，激活对方自动进入聊天页面
     */
    private fun sendMessageToPeerUser() {
        // The RTM callbacks are moved to the UI thread before they touch views or launch screens.
        // Success opens the conversation, and failure restarts matching unless the activity is
        // already destroyed.
        val rtmMessage = RtmManager.instance.createMessage(AgoraTextMessageType.MatchSuccess)
        RtmManager.instance.rtmClient.sendMessageToPeer(
            matchUserId.toString(),
            rtmMessage,
            SendMessageOptions(),
            object : ResultCallback<Void> {
                override fun onSuccess(p0: Void?) {
                    runOnUiThread {
                        matchSuccessToChat()
                    }
                }

                override fun onFailure(p0: ErrorInfo?) {
                    runOnUiThread {
                        if (!isDestroyed) againMatch()
                    }
                }

            }
        )
    }

    /**
     * 匹配成功，进聊天页面
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // 从聊天页面返回来的结果
        if (it.resultCode == Activity.RESULT_OK){
            // 结束聊天，结束匹配
            endMatch()
        }
    }

    /**
     * Stamps the start time and launches the conversation through launcher, so RESULT_OK on return
     * triggers endMatch. Text matches open ChatActivity with userId, a "match" flag and optional
     * profile extras. Voice matches open MatchVoiceActivity with userId only.
     * overridePendingTransition(0,0) removes the transition animation.
     */
    fun matchSuccessToChat() {
        startTime = System.currentTimeMillis()
        if (matchType == MatchType.Text.value) {
            val toChatIntent = Intent(this, ChatActivity::class.java)
            toChatIntent.putExtra("userId", matchUserId)

            // Name and avatar are added only when the stored profile belongs to this peer. For
            // example, a peer who came from an incoming MatchSuccess while matchUserData was null
            // gets only userId.
            if (matchUserData != null && matchUserData!!.userId == matchUserId){
                toChatIntent.putExtra("userName", matchUserData!!.userName)
                toChatIntent.putExtra("userAvatar", matchUserData!!.avatar)
            }

            toChatIntent.putExtra("match",true)
            launcher.launch(toChatIntent)

            overridePendingTransition(0,0)

            AnalyticsUtils.logEvent("meetpage_text_wait_success_chat","遇见页面展示_文字匹配点击_等待页面展示_匹配成功展示_进入聊天页面")

        } else {
            // 跳转语音聊天
            val matchVoiceIntent = Intent(this, MatchVoiceActivity::class.java)
            matchVoiceIntent.putExtra("userId",matchUserId)
            launcher.launch(matchVoiceIntent)

            overridePendingTransition(0,0)

            AnalyticsUtils.logEvent("meetpage_call_wait_success_call","遇见页面展示_语音匹配点击_等待页面展示_匹配成功展示_进入通话页面")
        }

    }

    private fun initData() {
        // A preselected peer skips the server match request entirely.
        if (userId <= 0)mViewModel.startMatch(matchType, genderType)
    }

    private fun initView() {
        mBinding.bannerView.eventListener = eventListener
        // The ad space is chosen by the release flag.
        mBinding.bannerView.loadAd(if (BaseApplication.isRelease) "SMAATO_RELEASE_AD_SPACE_ID" else "SMAATO_TEST_AD_SPACE_ID", BannerAdSize.XX_LARGE_320x50)

        UIMatchType()
        mBinding.btnCancel.setOnClickListener {
            // Cancelling before the server answers passes matchId 0.
            mViewModel.stopMatch(matchId)
            finish()
        }

        mBinding.evaluateView.gradeListener {
            // Sends the score from evaluateView together with the current match and peer ids.
            mViewModel.gradeMatch(matchId, matchUserId, it)
        }

        mBinding.btnFindAnother.setOnClickListener {
            againMatch()
        }

        mBinding.ivBack.setOnClickListener {
            finish()
        }

        mBinding.ivFailBack.setOnClickListener {
            finish()
        }

        mBinding.btnTry.setOnClickListener {
            againMatch()
        }

        mBinding.circleCenter.setEndListener {
            againMatch()
        }

        mBinding.btnNext.setOnClickListener {
            mBinding.circleCenter.stop()
            // The local call invitation is cancelled and both results are ignored. Matching
            // restarts immediately without waiting for the cancel.
            RtmManager.instance.cancelLocalInvitation(object : ResultCallback<Void> {
                override fun onSuccess(p0: Void?) {
                }

                override fun onFailure(p0: ErrorInfo?) {
                }
            })
            againMatch()
        }

        mBinding.btnEndAdd.setOnClickListener {
            showLoading()
            if (endUser != null){
                // addType stays 0 for any match type other than Text or Voice.
                var addType = 0
                if (matchType == MatchType.Text.value) addType = AddFriendWay.MatchText.value
                else if (matchType == MatchType.Voice.value) addType = AddFriendWay.MatchVoice.value
                mMineViewModel.addFriend(1,endUser!!.userId,addType)
            }

            if (matchType == MatchType.Text.value) {
                AnalyticsUtils.logEvent("meetpage_text_wait_success_chat_end_add","遇见页面展示_文字匹配点击_等待页面展示_匹配成功展示_进入聊天页面_聊天结束_添加好友")
            } else {
                AnalyticsUtils.logEvent("meetpage_call_wait_success_call_end_add","遇见页面展示_语音匹配点击_等待页面展示_匹配成功展示_进入通话页面_通话结束_添加好友")
            }
        }

        // 提交虚拟举报
        mBinding.ivReport.setOnClickListener {
            ToastUtils.showShort(getString(R.string.success))
        }

        // 不再匹配此人
        mBinding.ivBlock.setOnClickListener {
            // Asks the server not to match this peer again, sending 0 if the end profile has not
            // loaded. The success toast comes from getSetLiveData.
            val map = HashMap<String,Any>()
            map["matchShield"] = 1
            map["peerUserId"] = endUser?.userId?:0
            val body = RetrofitUtil.createJsonRequest(map)

            mMineViewModel.saveUserSet(body)
        }
        mBinding.ivEndAvatar.setOnClickListener {
            val dialog = MineSheetDialog()
            val bundle = Bundle()
            bundle.putInt("userId", endUser?.userId ?: 0)
            dialog.arguments = bundle
            dialog.show(supportFragmentManager, "MINE_SHEET_DIALOG")
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing, which also happens when the conversation screen opens, stops the countdown
        // circle.
        mBinding.circleCenter.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The server match is cancelled only while still matching. In other states nothing is
        // cancelled here.
        if (mMatchState == MatchState.Matching) { //退出匹配中，停止匹配
            mViewModel.stopMatch(matchId)
        }

        mBinding.bannerView.destroy()
    }

    /**
     * Makes exactly one of the four panels visible for the current state.
     */
    private fun UIMatchType() {
        if (mMatchState == MatchState.Matching) {
            mBinding.llMatching.visibility = View.VISIBLE
            mBinding.llMatchFail.visibility = View.GONE
            mBinding.rlMatchSuccess.visibility = View.GONE
            mBinding.scrollMatchEnd.visibility = View.GONE
        } else if (mMatchState == MatchState.Fail){
            mBinding.llMatching.visibility = View.GONE
            mBinding.llMatchFail.visibility = View.VISIBLE
            mBinding.rlMatchSuccess.visibility = View.GONE
            mBinding.scrollMatchEnd.visibility = View.GONE
        } else if (mMatchState == MatchState.Success){
            mBinding.llMatching.visibility = View.GONE
            mBinding.llMatchFail.visibility = View.GONE
            mBinding.rlMatchSuccess.visibility = View.VISIBLE
            mBinding.scrollMatchEnd.visibility = View.GONE
        } else if (mMatchState == MatchState.End){
            mBinding.llMatching.visibility = View.GONE
            mBinding.llMatchFail.visibility = View.GONE
            mBinding.rlMatchSuccess.visibility = View.GONE
            mBinding.scrollMatchEnd.visibility = View.VISIBLE
        }
    }

    /**
     * Every callback is empty, so banner load results and clicks are ignored.
     */
    var eventListener: BannerView.EventListener = object : BannerView.EventListener {
        override fun onAdLoaded(bannerView: BannerView) {
        }

        override fun onAdFailedToLoad(bannerView: BannerView, bannerError: BannerError) {
        }

        override fun onAdImpression(bannerView: BannerView) {
        }

        override fun onAdClicked(bannerView: BannerView) {
        }

        override fun onAdTTLExpired(bannerView: BannerView) {
        }
    }


    /**
     * Rebuilds the hobby chips from scratch. A chip is selected when the current user has an
     * interest with the same interestId. For example, peer [music, travel] and user [travel]
     * leaves only travel selected.
     */
    private fun addHobbyView(interestList: List<Interest>?) {
        if (interestList.isNullOrEmpty()) {
            mBinding.llHobby.visibility = View.GONE
            mBinding.flexBoxHobby.visibility = View.GONE
            return
        }

        mBinding.llHobby.visibility = View.VISIBLE
        mBinding.flexBoxHobby.visibility = View.VISIBLE

        mBinding.flexBoxHobby.removeAllViews()

        interestList.forEach {
            val textView = layoutInflater.inflate(R.layout.match_insterest_textview, null) as TextView
            textView.text = it.name
            if (UserManager.instanct.mUserInfoData?.interestList != null) {

                UserManager.instanct.mUserInfoData?.interestList?.forEach { me ->
                    if (it.interestId == me.interestId) {
                        textView.isSelected = true
                    }
                }
            }
            mBinding.flexBoxHobby.addView(textView)
        }
    }

    /**
     * Purposes are integer codes turned into text by UserPurposeFriendsData. A chip is selected
     * when the current user's list contains the same code, and an empty or null list hides both
     * purpose views.
     */
    private fun addPurposeView(datingPurposeList: List<Int>?) {
        if (datingPurposeList.isNullOrEmpty()) {
            mBinding.llPurpose.visibility = View.GONE
            mBinding.flexBoxPurpose.visibility = View.GONE
            return
        }
        mBinding.llPurpose.visibility = View.VISIBLE
        mBinding.flexBoxPurpose.visibility = View.VISIBLE
        mBinding.flexBoxPurpose.removeAllViews()

        datingPurposeList.forEach {
            val textView = layoutInflater.inflate(R.layout.match_insterest_textview, null) as TextView
            textView.text = UserPurposeFriendsData.getPurposeString(it,this)
            if (UserManager.instanct.mUserInfoData?.datingPurposeList != null) {

                UserManager.instanct.mUserInfoData?.datingPurposeList?.forEach { me ->
                    if (it == me) {
                        textView.isSelected = true
                    }
                }
            }
            mBinding.flexBoxPurpose.addView(textView)
        }
    }

    override fun setStatusBarColor() {
        // Uses dark status-bar icons, lets content draw under the status bar and adjusts the
        // layout for the keyboard.
        immersionBar {
            statusBarDarkFont(true)
            fitsSystemWindows(false)
            keyboardEnable(true)
        }
    }
}
