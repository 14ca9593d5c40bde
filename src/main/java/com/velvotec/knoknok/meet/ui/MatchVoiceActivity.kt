/*
 * Runs a one-to-one voice call with a matched peer over the Zego engine. Once every permission is
 * granted, initConfig wires the topic observer and the buttons, then joins a room whose id both
 * sides derive from the same two user ids. The registered event listener is handed this activity,
 * and it can reach the internal peer fields, isJoin and the public stream methods. Only the side
 * with the smaller user id loads topics and broadcasts each shown topic into the room. Destroying
 * the activity clears the listener, stops publishing and leaves the room.
 */
package com.velvotec.knoknok.meet.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import com.gyf.immersionbar.ImmersionBar
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ActivityMatchVoiceBinding
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.manger.ZegoManager
import com.velvotec.knoknok.meet.MeetViewModel
import com.velvotec.knoknok.meet.data.TopicData
import com.velvotec.knoknok.mine.ui.MineSheetDialog
import com.velvotec.knoknok.party.data.OtherCategoryData
import com.permissionx.guolindev.PermissionX
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.callback.IZegoIMSendBroadcastMessageCallback
import im.zego.zegoexpress.entity.ZegoCanvas
import me.jessyan.autosize.internal.CustomAdapt
import org.koin.androidx.viewmodel.ext.android.viewModel

class MatchVoiceActivity : BaseActivityKt(), CustomAdapt {
    /**
     * Inflation and setContentView happen in one lazy step, so the first access to mBinding from
     * anywhere also installs the layout.
     */
    internal val mBinding by lazy { ActivityMatchVoiceBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    private val mViewModel: MeetViewModel by viewModel()
    private var loginId = ""
    internal var peerName = ""
    internal var peerAvatar = ""
    internal var peerUserId = 0
    internal var isJoin = false

    override fun initConfig(savedInstanceState: Bundle?) {
        // A missing extra yields 0, and that 0 then goes into both the room id and the
        // topic-picking comparison.
        peerUserId = intent.getIntExtra(USER_ID, 0)
        loginId = getChannelId()

        PermissionX.init(this).permissions(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).request { allGranted, _, _ ->
            if (allGranted) {
                // These steps run only when every permission is granted; if any is denied, no room
                // is joined and no buttons are wired.
                initViewModel()
                initView()
                initData()
            }
        }
    }


    /**
     * Position of the next topic to send; nextTopic wraps it to 0, and it advances only in the
     * broadcast callback.
     */
    private var topicIndex = 0
    val topicList: MutableList<TopicData> = ArrayList()
    private fun initViewModel() {
        mViewModel.topicLiveData.observe(this) {
            if (it.isSuccess()) {
                // A successful reply replaces the list, while a failed one leaves the earlier
                // topics in place; an empty successful result clears the list and shows no topic.
                topicList.clear()
                if (!it.data.isNullOrEmpty()) {
                    topicList.addAll(it.data!!)
                    nextTopic()
                }
            }
        }
    }

    private fun initView() {
        ImageLoader.loadAvatar(this, UserManager.instanct.userData?.avatar, mBinding.ivSelfAvatar)
        // Only the side with the smaller user id picks the topics
        mBinding.rlTopicNext.isVisible = peerUserId > UserManager.instanct.userId
        mBinding.rlTopicNext.setOnClickListener {

            // The id is checked again, so a click never sends a topic from the side with the
            // larger id.
            if (peerUserId > UserManager.instanct.userId) nextTopic()

        }

        mBinding.ivPeerAvatar.setOnClickListener {
            MineSheetDialog().apply {
                val bundle = Bundle()
                bundle.putInt(USER_ID, peerUserId)
                arguments = bundle
            }.show(supportFragmentManager, "MINE_SHEET_DIALOG")
        }

        mBinding.hangUp.setOnClickListener {
            finish()
        }

        mBinding.toolbarHangUp.setOnClickListener {
            finish()
        }

        mBinding.rlMute.setOnClickListener {
            // The icon shows the new state: if the speaker was muted, it is now unmuted, so the
            // open icon is set.
            val isSpeakerMuted = ZegoManager.instance.engine.isSpeakerMuted
            ZegoManager.instance.engine.muteSpeaker(!isSpeakerMuted)
            if (isSpeakerMuted) {
                mBinding.rlMute.setImageResource(R.mipmap.match_voice_vilmun_open)
            } else {
                mBinding.rlMute.setImageResource(R.mipmap.match_voice_vilmun)
            }
        }

        mBinding.rlMuteMic.setOnClickListener {
            // This works like the speaker toggle: it reads the current mute state, inverts it and
            // picks the icon for the new state.
            val microphoneMuted = ZegoManager.instance.engine.isMicrophoneMuted
            ZegoManager.instance.engine.muteMicrophone(!microphoneMuted)
            if (microphoneMuted) {
                mBinding.rlMuteMic.setImageResource(R.mipmap.match_voice_mic_open)
            } else {
                mBinding.rlMuteMic.setImageResource(R.mipmap.match_voice_mic)
            }
        }
        mBinding.toolbarAvatar.setOnClickListener {
            MineSheetDialog().apply {
                val bundle = Bundle()
                bundle.putInt(USER_ID, peerUserId)
                arguments = bundle
            }.show(supportFragmentManager, "MINE_SHEET_DIALOG")
        }

    }

    private fun initData() {
        login()
        if (peerUserId > UserManager.instanct.userId) {
            // Example: with own id 7 and peer 42, this side requests topics and the peer does not.
            mViewModel.topicList(3, 0)
        }

    }

    fun login() {
        ZegoManager.instance.login(loginId)
        // The handler is set right after joining the room shared with the peer.
        ZegoManager.instance.engine.setEventHandler(zegoListener)
    }

    val zegoListener: IZegoEventHandler = ZegoEventListener(this)

    /**
     * Publishes audio only: video is muted, the speaker and microphone are unmuted, and the stream
     * id is the own user id as text.
     */
    fun startPublishingStream() {
        ZegoManager.instance.engine.mutePublishStreamVideo(true)
        ZegoManager.instance.engine.muteSpeaker(false)
        ZegoManager.instance.engine.muteMicrophone(false)
        ZegoManager.instance.engine.startPublishingStream(UserManager.instanct.userId.toString())
    }

    fun startPlayingStream(streamId: String) {
        // The canvas has no view, so the stream plays without rendering video.
        ZegoManager.instance.engine.startPlayingStream(
            streamId,
            ZegoCanvas(null)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The handler is cleared first, so later engine events no longer reach this destroyed
        // activity.
        ZegoManager.instance.engine.setEventHandler(null)
        ZegoManager.instance.engine.stopPublishingStream()
        ZegoManager.instance.logout(loginId)
    }

    override fun setStatusBarColor() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .fitsSystemWindows(false)
            .keyboardEnable(true)
            .init()
    }

    internal fun nextTopic(){
        // Returns without doing anything until topics are loaded and isJoin is true.
        if (topicList.isEmpty()) {
            return
        }
        if (!isJoin) {
            return
        }
        // Wraps around: with 3 topics, index 3 goes back to 0.
        if (topicIndex >= topicList.size) {
            topicIndex = 0;
        }
        val item = topicList[topicIndex]

        val topic = item.name

        mBinding.tvTopic.text = topic

        ZegoManager.instance.createZegoUserArray(peerUserId, peerName, peerAvatar)

        // 16 is the category of a topic broadcast
        val topicMessage = OtherCategoryData<String>(16)
        topicMessage.setData(topic)
        val json = topicMessage.toString()
        ZegoManager.instance.engine.sendBroadcastMessage(loginId,
            json,
            object : IZegoIMSendBroadcastMessageCallback {
                override fun onIMSendBroadcastMessageResult(p0: Int, p1: Long) {
                    // The index moves on whenever the callback runs, whatever its result code, so
                    // a click made before it runs resends the same topic.
                    topicIndex++
                }
            })
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        finish()
    }

    /**
     * Every exit path, including both hang-up buttons and back, goes through here and returns
     * RESULT_OK with the current time under the key "time".
     */
    override fun finish() {
        val intent = Intent()
        intent.putExtra("time",System.currentTimeMillis())
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }

    // Room id shared by both sides: larger user id first
    private fun getChannelId(): String {
        // Example: own id 42 and peer 7 give 42_7, and the peer with id 7 computes the same 42_7.
        val userId = UserManager.instanct.mUserData?.userId
        return if (userId!! > peerUserId) {
            "$userId" + "_" + peerUserId
        } else {
            peerUserId.toString() + "_" + userId
        }
    }

    /**
     * Because isBaseOnWidth is false, AutoSize scales the layout so the screen height equals 667
     * dp.
     */
    override fun getSizeInDp(): Float {
        return 667f
    }

    override fun isBaseOnWidth(): Boolean {
        return false
    }

    companion object {
        const val USER_ID = "userId"
    }
    data class TopicNextData(
        val Type: Int,
        val data: String
    )
}
