/*
 * A one-to-one live chat screen where each side's latest text, image or voice note replaces the
 * one before it instead of building up a history. Text is sent on every edit of the input field.
 * Images are compressed and uploaded before sending, and voice notes are recorded to a cache file,
 * uploaded and then sent. Outgoing messages go over an RTM channel named from both user ids
 * whenever the reported member count is not 1, and otherwise go peer-to-peer with offline and
 * historical delivery on. initConfig reads the intent extras before wiring observers, views and
 * the channel, and onDestroy leaves and releases that channel.
 */
package com.velvotec.knoknok.chat.ui

import android.Manifest
import android.app.ActivityOptions
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.chat.ChatViewModel
import com.velvotec.knoknok.chat.data.FriendData
import com.velvotec.knoknok.common.utils.AnalyticsUtils
import com.velvotec.knoknok.common.utils.PathUtils
import com.velvotec.knoknok.databinding.ActivityChatBinding
import com.velvotec.knoknok.manger.AgoraTextMessageType
import com.velvotec.knoknok.manger.RtmManager
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.manger.WholeManager
import com.velvotec.knoknok.meet.MeetViewModel
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.ui.MineSheetDialog
import com.velvotec.knoknok.widget.input.ChatAlbumView
import com.velvotec.knoknok.widget.input.VoiceTouchView
import com.orhanobut.logger.Logger

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmChannelAttribute
import io.agora.rtm.RtmChannelListener
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmFileMessage
import io.agora.rtm.RtmImageMessage
import io.agora.rtm.RtmMessage
import io.agora.rtm.RtmRequestId
import io.agora.rtm.SendMessageOptions

import java.io.ByteArrayOutputStream
import java.io.File

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

import org.koin.androidx.viewmodel.ext.android.viewModel

import top.zibin.luban.CompressionPredicate
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * The activity is its own RtmChannelListener, so createChannel passes `this` and every channel
 * callback below lands here.
 */
class ChatActivity : BaseActivityKt(), RtmChannelListener {
    /**
     * The first access inflates the layout and calls setContentView, so the layout only goes on
     * screen when something first touches mBinding.
     */
    internal val mBinding by lazy {
        ActivityChatBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    internal val mViewModel: ChatViewModel by viewModel()
    private val mMeetViewModel: MeetViewModel by viewModel()
    private val mMineViewModel: MineViewModel by viewModel()

    private var chatAlbumView: ChatAlbumView? = null

    /**
     * This is the peer's id, defaulting to 0 when the extra is missing. It is sent as a string as
     * the RTM peer id and used to build the channel name.
     */
    internal var userId: Int = 0
    private var userName: String? = null
    private var userAvatar: String? = null
    /**
     * When true, back presses and the peer leaving both return RESULT_OK with a "time" extra, and
     * initData fetches the match settings.
     */
    private var isMatch: Boolean = false

    private var userData: FriendData? = null

    /**
     * Assigned in createChannel from initData, so it must not be read before initConfig has run.
     */
    lateinit var channel: RtmChannel

    /**
     * Only onMemberCountUpdated sets this. While it is false, sendMessage and sendMediaMessage use
     * the peer-to-peer path.
     */
    private var isInChannel: Boolean = false

    var isRecording: Boolean = false
    /**
     * Makes playVoice ignore taps while a clip is playing. The prepared listener sets it, and
     * completion or a playback error clears it.
     */
    internal var isPlaying: Boolean = false
    /**
     * Each startRecord points this at a new timestamp-named file, and both stopRecord and the self
     * play button read it.
     */
    var recordFile: File? = null
    private var sendImagePath: String? = null
    /**
     * Set only after a download succeeds, so the peer image and voice handlers act on completed
     * files only.
     */
    var receivedImagePath: String? = null
    var receivedVoicePath: String? = null
    var mediaRecorder: MediaRecorder? = null
    var mediaPlayer: MediaPlayer? = null
    var playFlow: Flow<Int>? = null

    /**
     * A one-shot flag that makes the next afterTextChanged return without sending. It is raised
     * just before a saved draft is written back into the field.
     */
    var isInputContent = false
    /**
     * Set when the unread count is cleared or a draft is saved. onDestroy then publishes userId
     * through WholeManager.
     */
    var isNewChange = false
    var endInputJob: Job? = null

    /**
     * The extras are read first because initData needs userId. Observers are registered before
     * initData starts the requests whose results they display.
     */
    override fun initConfig(savedInstanceState: Bundle?) {
        userId = intent.getIntExtra(ChatActivity.USER_ID, 0)
        userName = intent.getStringExtra(ChatActivity.USER_NAME)
        userAvatar = intent.getStringExtra(ChatActivity.USER_AVATAR)
        isMatch = intent.getBooleanExtra(ChatActivity.MATCH, false)

        initViewModel()
        initView()
        initData()
    }

    override fun isClickCloseKeyboard(): Boolean = false

    private fun initViewModel() {
        // The album panel is created in initView, after this observer is registered, so the safe
        // call skips any delivery that arrives before the panel exists.
        mViewModel.getAlbumLiveData.observe(this, Observer {
            chatAlbumView?.setData(it)
        })

        // Closes the chat when a friend-change event reports isAdd == 0 for this same peer.
        WholeManager.instance.onFriendLiveData.observe(this, Observer {
            if (it.isAdd == 0 && userId == it.userId) {
                finish()
            }
        })

        // A setting of 0 for image or audio disables that input. Nothing here turns an input back
        // on.
        mMeetViewModel.matchSettingLiveData.observe(this, Observer {
            if (it.isSuccess) {
                if (it.data?.image == 0) {
                    mBinding.rootKeyBoard.setImageEnable(false)
                }
                if (it.data?.audio == 0) {
                    mBinding.rootKeyBoard.setVoiceEnable(false)
                }
            }
        })

        // Fallback header data, only requested by initData when neither the extra nor the local
        // record gave a name.
        mMineViewModel.userInfoLiveData.observe(this, Observer {
            if (it.data != null) {
                mBinding.tvName.text = it.data?.userName
                ImageLoader.loadAvatar(this, it.data?.avatar, mBinding.ivAvatar)
            }
        })
    }

    private fun initData() {
        getUserOnlineStatus()
        createChannel()
        join()

        // Loads the local friend record, clears its unread count and writes it back straight away.
        // A non-zero count also marks the record as changed for onDestroy.
        userData = mViewModel.getByUserId(this.userId)
        userData?.let {
            if (!it.lastMessageContent.isNullOrEmpty()) mBinding.tvPeerContent.text = it.lastMessageContent
            if (it.unReadCount != 0) {
                it.unReadCount = 0
                isNewChange = true
            }
            mViewModel.update(it)

            // Raising isInputContent before setText stops the restored draft from being sent as
            // live text. The cursor then goes to the end, so a 5-character draft gets selection 5.
            if (!it.lastMeMessageContent.isNullOrEmpty()) {
                isInputContent = true
                mBinding.etContent.setText(it.lastMeMessageContent)
                mBinding.etContent.setSelection(it.lastMeMessageContent?.length ?: 0)
            }
            if (TextUtils.isEmpty(userName)) {
                mBinding.tvName.text = it.userName
                ImageLoader.loadAvatar(this, it.avatar, mBinding.ivAvatar)
            }
        }

        // The remote lookup runs only when the intent had no name and there is no local record.
        if (TextUtils.isEmpty(userName) && userData == null) {
            mMineViewModel.getUserInfo(this.userId)
        }
        if (isMatch) {
            mMeetViewModel.getMatchSetting(this.userId)
        }

    }

    /**
     * Asks RTM about this single peer. Only a true result changes the status label, which is
     * posted to the UI thread. A false result leaves the label untouched, and a failure is only
     * logged.
     */
    private fun getUserOnlineStatus() {
        val batch = mutableSetOf(userId.toString())
        RtmManager.instance.getRtmClient().queryPeersOnlineStatus(batch, object : ResultCallback<Map<String, Boolean>> {
            override fun onSuccess(statusMap: Map<String, Boolean>?) {
                if (statusMap?.get(userId.toString()) == true) {
                    runOnUiThread {
                        mBinding.tvState.text = getString(R.string.active_now)
                    }
                }
            }

            override fun onFailure(p0: ErrorInfo?) {
                Logger.e("queryPeersOnlineStatus-onFailure" + p0?.errorDescription)
            }
        })
    }

    private fun initView() {
        mBinding.toolbar.setNavigationOnClickListener { onBackPressed() }

        userName?.let { mBinding.tvName.text = it }
        userAvatar?.let { ImageLoader.loadAvatar(this, userAvatar, mBinding.ivAvatar) }
        mBinding.rlAvatar.setOnClickListener {
            val sheetDialog = MineSheetDialog()
            val bundle = Bundle()
            bundle.putInt("userId", userId)
            sheetDialog.arguments = bundle
            sheetDialog.show(supportFragmentManager, "MINE_SHEET_DIALOG")

            AnalyticsUtils.logEvent("homepage_chat_profile",
                    "\u8fdb\u5165\u9996\u9875_\u70b9\u51fb\u5934\u50cf\u8fdb\u5165\u804a\u5929_\u70b9\u51fb\u5934\u50cf\u67e5\u770b\u4e3b\u9875")
        }

        // Shows the keyboard after a 500 ms delay instead of straight away in initView.
        mBinding.etContent.postDelayed({
            showKeyboard(mBinding.etContent)
        }, 500L)

        mBinding.etContent.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) mBinding.rootKeyBoard.ivKeyBoard?.isChecked = true
        }

        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Sends the whole current text as a Text message after every change, so the peer sees
            // typing live. Typing "hi" sends "h" and then "hi". The trimmed text is then saved as
            // the draft.
            override fun afterTextChanged(s: Editable?) {
                // 恢复草稿时不发送
                if (isInputContent) {
                    isInputContent = false
                    return
                }
                sendMessage(AgoraTextMessageType.Text, s?.toString())
                saveInputContent()
            }
        })

        // The keyboard view takes these lambdas. Each returns a cold flow that checks the
        // permission only when it is collected, and neither one requests a permission.
        mBinding.rootKeyBoard.getAlbumPermissions {
            getStoragePermissions()
        }
        mBinding.rootKeyBoard.getAudioPermissions {
            getAudioPermissions()
        }

        mBinding.rootKeyBoard.onTakePicture {
            val intent = Intent(this@ChatActivity, TakePictureActivity::class.java)
            takePhoneLauncher.launch(intent)

            AnalyticsUtils.logEvent("homepage_chat_takephoto",
                    "\u8fdb\u5165\u9996\u9875_\u70b9\u51fb\u5934\u50cf\u8fdb\u5165\u804a\u5929_\u62cd\u7167\u6309\u94ae\u70b9\u51fb")
        }
        // Pressing the voice control starts recording and releasing it stops and sends. Any other
        // state is ignored.
        mBinding.rootKeyBoard.setRecordListener {
            when (it) {
                VoiceTouchView.RecordState.Start -> {
                    Logger.e("Start")
                    startRecord()
                }
                VoiceTouchView.RecordState.End -> {
                    Logger.e("End")
                    stopRecord()
                }
                else -> {}
            }
        }
        // Clearing the field already fires the watcher, which sends an empty Text message. An
        // explicit Clear follows, and the peer blanks its text view on receiving it. The own side
        // returns to text input and the draft is emptied.
        mBinding.rootKeyBoard.setOnRefreshListener {
            mBinding.etContent.setText(null)
            sendMessage(AgoraTextMessageType.Clear, "")
            inputUiChange(UiChangeType.Text)
            userData?.lastMeMessageContent = ""

            AnalyticsUtils.logEvent("homepage_delete",
                    "\u8fdb\u5165\u9996\u9875_\u70b9\u51fb\u5934\u50cf\u8fdb\u5165\u804a\u5929_\u6e05\u9664\u6309\u94ae\u70b9\u51fb")
        }
        // Sends a Knoknok message, plays the emoji rain locally and also sends a friend invite
        // through the view model.
        mBinding.rootKeyBoard.setOnKnoknokListener {
            sendMessage(AgoraTextMessageType.Knoknok, "")
            mBinding.emojiRain.start()
            mViewModel.inviteFriend(userId)
        }

        mBinding.rootKeyBoard.setedit(mBinding.etContent)
        chatAlbumView = ChatAlbumView(this)
        mBinding.rootKeyBoard.addFuncView(chatAlbumView!!)
        chatAlbumView?.onOpenAlbum { launcher.launch("image/*") }
        // A picture chosen in the album panel is previewed as a rounded image on the own side and
        // then compressed, with takeOrPick set to 1, before it is sent.
        chatAlbumView?.selectImage {
            inputUiChange(UiChangeType.Image)

            val imageUri = Uri.fromFile(File(it.imageUrl))
            ImageLoader.loadRoundImage(this, imageUri, mBinding.ivChatSelf, 6)

            lubanCompress(it.imageUrl, 1)
        }

        // Does nothing until a received image has finished downloading. The shared-element name
        // "image" links the thumbnail view to ImageActivity.
        mBinding.ivChatPeer.setOnClickListener {
            if (receivedImagePath != null) {
                val intent = Intent(this@ChatActivity, ImageActivity::class.java)
                intent.putExtra("image_path", receivedImagePath)

                val imgTransition = ActivityOptions.makeSceneTransitionAnimation(
                        this, mBinding.ivChatPeer, "image")

                startActivity(intent, imgTransition.toBundle())

                AnalyticsUtils.logEvent("homepage_viewpic",
                        "\u8fdb\u5165\u9996\u9875_\u70b9\u51fb\u5934\u50cf\u8fdb\u5165\u804a\u5929_\u7167\u7247\u67e5\u770b\u70b9\u51fb")
            }
        }

        mBinding.ivChatSelf.setOnClickListener {
            if (sendImagePath != null) {
                val intent = Intent(this@ChatActivity, ImageActivity::class.java)
                intent.putExtra("image_path", this.sendImagePath)

                val imgTransition = ActivityOptions.makeSceneTransitionAnimation(
                        this, mBinding.ivChatSelf, "image")

                startActivity(intent, imgTransition.toBundle())
            }
        }

        // Plays the latest local recording. If nothing has been recorded, the path is null and
        // playVoice takes its error branch.
        mBinding.playSelfVoice.setOnClickListener {
            playVoice(recordFile?.absolutePath, true)
        }
        mBinding.playPeerVoice.setOnClickListener {
            playVoice(receivedVoicePath, false)
        }
    }

    /**
     * RtmManager builds the message from the type and text. If the peer has been seen in the
     * channel, the message goes to the channel. Otherwise it goes directly to the peer with
     * offline and historical messaging on, so it can reach them while they are away. Failures are
     * only logged and never retried.
     */
    internal fun sendMessage(type: AgoraTextMessageType, text: String?) {
        val message = RtmManager.instance.createMessage(type, text)
        if (isInChannel) {
            channel.sendMessage(message, object : ResultCallback<Void> {
                override fun onSuccess(p0: Void?) {
                }

                override fun onFailure(p0: ErrorInfo?) {
                    Logger.e("sendMessage-onFailure" + p0?.errorDescription)
                }
            })
        } else {
            val sendOptions = SendMessageOptions()
            sendOptions.enableHistoricalMessaging = true
            sendOptions.enableOfflineMessaging = true

            RtmManager.instance.getRtmClient().sendMessageToPeer(
                    userId.toString(), message, sendOptions, object : ResultCallback<Void> {
                override fun onSuccess(p0: Void?) {
                }

                override fun onFailure(p0: ErrorInfo?) {
                    Logger.e("sendMessageToPeer-onFailure" + p0?.errorDescription)
                }
            })
        }
    }

    /**
     * GetContent returns null when the user cancels. PathUtils must resolve the content Uri to a
     * file path, or the pick is dropped.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.GetContent()) {
        if (it != null && it.toString().isNotBlank()) {
            val imagePath = PathUtils.getPath(this@ChatActivity, it)
                ?: return@registerForActivityResult
            inputUiChange(UiChangeType.Image)

            val imageUri = Uri.fromFile(File(imagePath))
            ImageLoader.loadRoundImage(this, imageUri, mBinding.ivChatSelf, 6)

            lubanCompress(imagePath, 1)
        }
    }

    /**
     * Registered in a field initializer because registerForActivityResult has to run before the
     * activity reaches STARTED.
     */
    private val takePhoneLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), takePhoneResultCallback())

    /**
     * Reads a file path from the "image_uri" extra. The photo is compressed with takeOrPick left
     * at 0, while album picks pass 1.
     */
    private fun takePhoneResultCallback(): ActivityResultCallback<ActivityResult> {
        return ActivityResultCallback {
            val data = it?.data
            if (data != null) {
                val takePhonePath = data.getStringExtra("image_uri")
                if (takePhonePath != null) {
                    inputUiChange(UiChangeType.Image)

                    val imageUri = Uri.fromFile(File(takePhonePath))
                    ImageLoader.loadRoundImage(this, imageUri, mBinding.ivChatSelf, 6)

                    lubanCompress(takePhonePath)
                }
            }
        }
    }

    /**
     * The channel name is getChannelId, and this activity receives its events.
     */
    private fun createChannel() {
        channel = RtmManager.instance.getRtmClient().createChannel(getChannelId(), this)
    }

    /**
     * A successful join only shows up indirectly, through the member-count callback that sets
     * isInChannel.
     */
    fun join() {
        channel.join(object : ResultCallback<Void> {
            override fun onSuccess(p0: Void?) {
            }

            override fun onFailure(p0: ErrorInfo?) {
                Logger.e("join-onFailure" + p0?.errorDescription)
            }
        })
    }

    /**
     * release() is called right after leave() is requested, without waiting for the leave result.
     */
    fun leave() {
        channel.leave(object : ResultCallback<Void> {
            override fun onSuccess(p0: Void?) {
            }

            override fun onFailure(p0: ErrorInfo?) {
                Logger.e("leave-onFailure" + p0?.errorDescription)
            }
        })
        channel.release()
    }

    /**
     * Saves the record, including any draft, unread count and last peer text, each time the screen
     * is paused.
     */
    override fun onPause() {
        super.onPause()
        userData?.let {
            mViewModel.update(it)
        }
    }

    /**
     * Leaves and releases the channel, unregisters both launchers and, if anything changed,
     * publishes userId so other screens can refresh.
     */
    override fun onDestroy() {
        super.onDestroy()

        leave()

        takePhoneLauncher.unregister()
        launcher.unregister()

        if (isNewChange) {
            WholeManager.instance.isNewChange.value = userId
        }
    }

    /**
     * The larger id always comes first, so both devices build the same name. Self 42 with peer 7
     * gives "42_7", and on the peer's device 7 > 42 is false, which gives "42_7" as well.
     */
    fun getChannelId(): String {
        val selfId = UserManager.instanct.userId
        val channelId = if (selfId > userId) {
            "${selfId}_$userId"
        } else {
            "${userId}_$selfId"
        }
        return channelId
    }

    /**
     * Builds a recorder set up for mic input and AAC in an ADTS container only when none exists.
     * It also makes a new MediaPlayer. startRecord supplies the output file and the prepare step
     * that MediaRecorder needs before start.
     */
    fun initRecord() {
        if (mediaRecorder == null) {
            mediaRecorder = MediaRecorder()
            mediaRecorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder?.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            mediaRecorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mediaPlayer = MediaPlayer()
        }

    }

    /**
     * Writes to cacheDir/chat_voice under the current time in milliseconds. Any failure while
     * creating the file or starting the recorder is only logged.
     */
    private fun startRecord() {
        this.isRecording = true
        recordFile = null

        val voiceDir = File(cacheDir, "chat_voice")
        if (!voiceDir.exists()) voiceDir.mkdir()
        try {
            recordFile = File(voiceDir, "${System.currentTimeMillis()}.mp3")
            recordFile?.createNewFile()
            initRecord()
            mediaRecorder?.setOutputFile(recordFile?.absolutePath)
            mediaRecorder?.prepare()
            mediaRecorder?.start()
        } catch (e: Exception) {
            Logger.e(e.message.toString())
        }
    }

    /**
     * Stops and releases the recorder, then builds a fresh one for the next recording. It then
     * switches the own side to voice, shows the clip length and uploads it. If stop throws, for
     * example after a very short press, the recorder is reset and nothing is sent.
     */
    private fun stopRecord() {
        try {
            mediaRecorder?.setOnErrorListener(null)
            mediaRecorder?.setOnInfoListener(null)
            mediaRecorder?.setPreviewDisplay(null)
            mediaRecorder?.stop()
            mediaRecorder?.release()
            mediaRecorder = null
            mediaPlayer = null
            initRecord()

            isRecording = false
            inputUiChange(UiChangeType.Voice)
            getVoiceTotalTime(true)
            sendVoiceMessage(recordFile?.absolutePath)
        } catch (e: Exception) {
            Logger.e(e.message.toString())
            mediaRecorder?.release()
            mediaRecorder = null
            initRecord()
            isRecording = false
        }
    }

    private fun pausd() {
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.pause()
        }
    }

    /**
     * Each play uses a new player with a synchronous prepare. The button shows the pause icon
     * until the clip finishes or an error restores the play icon and clears isPlaying.
     */
    private fun playVoice(path: String?, isSelf: Boolean) {
        if (isPlaying) {
            return
        }
        mediaPlayer = MediaPlayer()
        // 播放音频
        if (isSelf) {
            mBinding.playSelfVoice.setImageResource(R.mipmap.chat_voice_pause)
        } else {
            mBinding.playPeerVoice.setImageResource(R.mipmap.chat_voice_pause)
        }

        try {
            mediaPlayer?.setDataSource(path)
            mediaPlayer?.setOnPreparedListener(MediaPlayer.OnPreparedListener {
                isPlaying = true
            })
            mediaPlayer?.prepare()
            mediaPlayer?.start()
        } catch (e: Exception) {
            Logger.e(e.message.toString())
            mediaPlayer?.release()
            mediaPlayer = null
            isPlaying = false
            if (isSelf) {
                mBinding.playSelfVoice.setImageResource(R.mipmap.chat_voice_play)
            } else {
                mBinding.playPeerVoice.setImageResource(R.mipmap.chat_voice_play)
            }
            return
        }

        mediaPlayer?.setOnCompletionListener {
            playFlow?.cancellable()
            isPlaying = false
            if (isSelf) {
                mBinding.playSelfVoice.setImageResource(R.mipmap.chat_voice_play)
            } else {
                mBinding.playPeerVoice.setImageResource(R.mipmap.chat_voice_play)
            }
        }
    }

    /**
     * The duration in milliseconds is divided as an integer, so 2999 ms shows as "2s". The player
     * is released inside its prepared listener.
     */
    fun getVoiceTotalTime(isSelf: Boolean) {
        val player = MediaPlayer()
        val path = if (isSelf) recordFile?.absolutePath else receivedVoicePath

        player.setDataSource(path)
        player.setOnPreparedListener {
            if (isSelf) {
                mBinding.tvSelfTime.text = "${player.duration / 1000}s"
            } else {
                mBinding.tvPeerTime.text = "${player.duration / 1000}s"
            }
            player.release()
        }
        player.prepare()
    }

    /**
     * Uploads the recorded file to get a file message and then routes it like any other media
     * message. The success log runs before the send has finished.
     */
    private fun sendVoiceMessage(path: String?) {
        RtmManager.instance.getRtmClient().createFileMessageByUploading(
                path, RtmRequestId(), object : ResultCallback<RtmFileMessage> {
            override fun onSuccess(rtmFileMessage: RtmFileMessage?) {
                sendMediaMessage(rtmFileMessage, object : ResultCallback<Void> {
                    override fun onSuccess(p0: Void?) {
                    }

                    override fun onFailure(p0: ErrorInfo?) {
                        Logger.e("sendVoiceMessage-sendMessage-onFailure" + p0?.errorDescription)
                    }
                })
                Logger.e("sendVoiceMessage-onSuccess")
            }

            override fun onFailure(p0: ErrorInfo?) {
                Logger.e("sendVoiceMessage-onFailure" + p0?.errorDescription)
            }
        })
    }

    /**
     * Uses the same channel-or-peer routing as sendMessage but reports to the caller's callback.
     */
    private fun sendMediaMessage(message: RtmMessage?, callback: ResultCallback<Void>) {
        if (isInChannel) {
            channel.sendMessage(message, callback)
        } else {
            val sendOptions = SendMessageOptions()
            sendOptions.enableHistoricalMessaging = true
            sendOptions.enableOfflineMessaging = true
            RtmManager.instance.getRtmClient().sendMessageToPeer(
                    userId.toString(), message, sendOptions, callback)
        }
    }

    /**
     * A count of 1 shows active_now and turns off the channel path. Any other count, such as 2,
     * enables channel sends and shows inputting.
     */
    override fun onMemberCountUpdated(p0: Int) {
        isInChannel = p0 != 1
        runOnUiThread {
            if (p0 == 1) {
                mBinding.tvState.text = getString(R.string.active_now)
            } else {
                mBinding.tvState.text = getString(R.string.inputting)
            }
        }
    }

    /**
     * Parses the payload into a type and text on the UI thread. Text updates the peer view and the
     * record, using the server timestamp. Clear empties the view, Knoknok plays the rain, and
     * other types are ignored.
     */
    override fun onMessageReceived(message: RtmMessage?, p1: RtmChannelMember?) {
        runOnUiThread {
            val messageText = RtmManager.instance.getMessageText(message?.text!!)
            if (messageText.type == AgoraTextMessageType.Text.value) {
                receivedUiChange(UiChangeType.Text)
                mBinding.tvPeerContent.text = messageText.text
                userData?.run {
                    lastMessageType = AgoraTextMessageType.Text.value
                    lastMessageContent = messageText.text
                    lastMessageTime = message.serverReceivedTs
                }
            } else if (messageText.type == AgoraTextMessageType.Clear.value) {
                receivedUiChange(UiChangeType.Text)
                mBinding.tvPeerContent.text = ""
            }else if (messageText.type == AgoraTextMessageType.Knoknok.value){
                mBinding.emojiRain.start()
            }
        }
    }

    /**
     * The thumbnail is loaded into the peer image view straight away. That view only becomes
     * visible, and the full image only becomes viewable, once the download to the PathUtils path
     * succeeds.
     */
    override fun onImageMessageReceived(image: RtmImageMessage?, p1: RtmChannelMember?) {
        val imagePath = PathUtils.getChatImage(this, image?.mediaId)
        runOnUiThread {
            ImageLoader.loadRoundImage(this, image?.thumbnail, mBinding.ivChatPeer, 6)
        }
        RtmManager.instance.getRtmClient().downloadMediaToFile(
                image?.mediaId, imagePath, RtmRequestId(), object : ResultCallback<Void> {
            override fun onSuccess(p0: Void?) {
                receivedImagePath = imagePath
                runOnUiThread {
                    receivedUiChange(UiChangeType.Image)
                }
            }

            override fun onFailure(p0: ErrorInfo?) {
                Logger.e("downloadImage-onFailure" + p0?.errorDescription)
            }
        })
    }

    /**
     * Downloads the voice file first. Only after that does it show the peer voice row and read the
     * clip's length.
     */
    override fun onFileMessageReceived(rtmFileMessage: RtmFileMessage?, p1: RtmChannelMember?) {
        val voicePath = PathUtils.getChatVoice(this, rtmFileMessage?.mediaId)
        RtmManager.instance.getRtmClient().downloadMediaToFile(
                rtmFileMessage?.mediaId, voicePath, RtmRequestId(), object : ResultCallback<Void> {
            override fun onSuccess(p0: Void?) {
                receivedVoicePath = voicePath
                runOnUiThread {
                    receivedUiChange(UiChangeType.Voice)
                    getVoiceTotalTime(false)
                }
            }

            override fun onFailure(p0: ErrorInfo?) {
                Logger.e("downloadVoice-onFailure" + p0?.errorDescription)
            }
        })
    }

    /**
     * Only match chats react to the peer leaving. They return the same result as a back press and
     * close.
     */
    override fun onMemberLeft(member: RtmChannelMember?) {
        if (isMatch) {
            val intent = Intent()
            intent.putExtra("time", System.currentTimeMillis())
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onAttributesUpdated(p0: MutableList<RtmChannelAttribute>?) {
    }

    override fun onMemberJoined(p0: RtmChannelMember?) {

    }

    /**
     * flatMapConcat over a single true just unwraps the inner flow, so a collector gets exactly
     * one value telling whether RECORD_AUDIO is granted.
     */
    fun getAudioPermissions(): Flow<Boolean> {
        return flowOf(true).flatMapConcat {
            val flow = flow {
                val isTrue = ContextCompat.checkSelfPermission(this@ChatActivity,
                        Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                emit(isTrue)
            }
            flow
        }
    }

    /**
     * Emits one value telling whether READ_EXTERNAL_STORAGE is granted, checked at collection
     * time.
     */
    fun getStoragePermissions(): Flow<Boolean> {
        return flowOf(true).flatMapConcat {
            flow {
                val get = ContextCompat.checkSelfPermission(this@ChatActivity,
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                emit(get)
            }
        }
    }

    /**
     * The filter skips empty paths. On success, the compressed file's path is sent. A compression
     * error is only logged, so that image is never sent.
     */
    internal fun lubanCompress(imagePath: String, takeOrPick: Int = 0) {
        Luban.with(this)
                .load(imagePath)
                .ignoreBy(90)//小于90k的图片不压缩
                .filter(CompressionPredicate { path -> !TextUtils.isEmpty(path) })
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                    }

                    override fun onSuccess(file: File?) {
                        file?.absolutePath?.let { sendImageMessage(it, takeOrPick) }
                    }

                    override fun onError(e: Throwable?) {
                        Logger.e(e?.message.toString())
                    }
                }).launch()
    }

    /**
     * sendImagePath is set before the upload so the own preview opens the compressed file. The
     * request id comes from the current time. After the upload, a small JPEG thumbnail is attached
     * before sending.
     */
    fun sendImageMessage(path: String, takeOrPick: Int) {
        sendImagePath = path

        RtmManager.instance.getRtmClient().createImageMessageByUploading(
                path, RtmRequestId(System.currentTimeMillis()), object : ResultCallback<RtmImageMessage> {
            override fun onSuccess(imageMessage: RtmImageMessage?) {
                imageMessage?.thumbnail = compressImage(path)
                sendMediaMessage(imageMessage, object : ResultCallback<Void> {
                    override fun onSuccess(p0: Void?) {
                    }

                    override fun onFailure(p0: ErrorInfo?) {
                        Logger.e("sendImageMessage-sendMessage-onFailure" + p0?.errorDescription)
                    }
                })
            }

            override fun onFailure(p0: ErrorInfo?) {
                Logger.e("sendImageMessage-onFailure" + p0?.errorDescription)
            }
        })
    }

    /**
     * Decodes as RGB_565 and encodes as JPEG at quality 60. While the result is over 30 KB after
     * integer division, for example 31,744 bytes, it halves both dimensions and encodes again at
     * quality 100. A 4000x3000 photo goes to 2000x1500, then 1000x750, and so on. At 30,900 bytes
     * the division gives 30 and the loop stops.
     */
    fun compressImage(path: String): ByteArray {
        val options = BitmapFactory.Options()
        options.inPreferredConfig = Bitmap.Config.RGB_565
        var bitmap = BitmapFactory.decodeFile(path, options)
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos)
        while (baos.toByteArray().size / 1024 > 30) {
            baos.reset()
            bitmap = Bitmap.createScaledBitmap(
                    bitmap, bitmap.width / 2, bitmap.height / 2, true)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        }
        return baos.toByteArray()
    }

    /**
     * Shows exactly one of the own-side text field, image and voice row, and hides the other two.
     */
    fun inputUiChange(type: UiChangeType) {
        when (type) {
            UiChangeType.Text -> {
                mBinding.etContent.visibility = View.VISIBLE
                mBinding.ivChatSelf.visibility = View.GONE
                mBinding.llVoice.visibility = View.GONE
            }
            UiChangeType.Image -> {
                mBinding.etContent.visibility = View.GONE
                mBinding.ivChatSelf.visibility = View.VISIBLE
                mBinding.llVoice.visibility = View.GONE
            }
            UiChangeType.Voice -> {
                mBinding.etContent.visibility = View.GONE
                mBinding.ivChatSelf.visibility = View.GONE
                mBinding.llVoice.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Does the same for the peer side: one of text, image or voice is visible.
     */
    fun receivedUiChange(type: UiChangeType) {
        when (type) {
            UiChangeType.Text -> {
                mBinding.tvPeerContent.visibility = View.VISIBLE
                mBinding.ivChatPeer.visibility = View.GONE
                mBinding.llPeerVoice.visibility = View.GONE
            }
            UiChangeType.Image -> {
                mBinding.tvPeerContent.visibility = View.GONE
                mBinding.ivChatPeer.visibility = View.VISIBLE
                mBinding.llPeerVoice.visibility = View.GONE
            }
            UiChangeType.Voice -> {
                mBinding.tvPeerContent.visibility = View.GONE
                mBinding.ivChatPeer.visibility = View.GONE
                mBinding.llPeerVoice.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Match chats hand back RESULT_OK with a "time" extra, and every chat then closes.
     */
    override fun onBackPressed() {
        if (isMatch) {
            val intent = Intent()
            intent.putExtra("time", System.currentTimeMillis())
            setResult(RESULT_OK, intent)
        }
        finish()
    }

    /**
     * Only runs when a local record exists. It stores the trimmed text as the draft, clears isNew
     * and marks the record as changed for onDestroy.
     */
    fun saveInputContent() {
        userData?.run {
            lastMeMessageContent = mBinding.etContent.text.toString().trim()
            if (isNew) {
                isNew = false
            }

            isNewChange = true
        }
    }

    /**
     * Picks which of the three content views inputUiChange and receivedUiChange show.
     */
    enum class UiChangeType {
        Image, Text, Voice
    }

    /**
     * These intent-extra keys must match the ones callers use when starting this activity.
     */
    companion object {
        const val USER_ID = "userId"
        const val USER_NAME = "userName"
        const val USER_AVATAR = "userAvatar"
        const val MATCH = "match"
        const val contentLength = 160
    }
}
