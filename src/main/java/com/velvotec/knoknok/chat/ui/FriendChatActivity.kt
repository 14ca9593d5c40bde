/*
 * Runs a one-to-one chat screen with a single peer by combining two messaging layers: Tencent IM
 * (V2TIM) for stored text, image and voice messages and history, and an Agora RTM channel for live
 * previews of what the peer is composing, emoji and Knoknok effects, and online status. initConfig
 * reads the intent extras, wires the IM observer and the views, then initData loads the draft, the
 * first history page and the peer profile, creates the RTM channel and joins it. createChannel
 * must run before join, leave or any channel send, because channel is lateinit. The user composes
 * in one of three inputType modes, and images and recordings are also pushed over RTM as previews
 * while only the send button delivers them through IM. The peer's live preview is a row flagged
 * isInput that the code keeps as the last adapter row: RTM events add, update or remove it,
 * setChatData inserts real messages above it, and an incoming IM message from the peer turns it
 * into a normal row.
 */
package com.velvotec.knoknok.chat.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.chat.AudioPlayer
import com.velvotec.knoknok.chat.ChatViewModel
import com.velvotec.knoknok.chat.adapter.ProviderMultiAdapter
import com.velvotec.knoknok.chat.data.ChatProviderMultiEntity
import com.velvotec.knoknok.chat.data.CustomMessageDynamicData
import com.velvotec.knoknok.chat.data.ItemSoundData
import com.velvotec.knoknok.chat.data.MessageDynamicType
import com.velvotec.knoknok.chat.listener.MyRtmChannelListener
import com.velvotec.knoknok.common.utils.PathUtils
import com.velvotec.knoknok.databinding.ActivityFriendChatBinding
import com.velvotec.knoknok.manger.AgoraTextMessageType
import com.velvotec.knoknok.manger.CustomElemClientData
import com.velvotec.knoknok.manger.CustomElemType
import com.velvotec.knoknok.manger.IMManager
import com.velvotec.knoknok.manger.RtmManager
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.mine.ui.MineSheetDialog
import com.velvotec.knoknok.party.ui.ChatReportDialog
import com.velvotec.knoknok.widget.input.FuncLayout
import com.orhanobut.logger.Logger
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmFileMessage
import io.agora.rtm.RtmImageMessage
import io.agora.rtm.RtmMessage
import io.agora.rtm.RtmRequestId
import io.agora.rtm.SendMessageOptions
import java.io.ByteArrayOutputStream
import java.io.File
import java.lang.reflect.Type
import kotlinx.coroutines.Job
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * User chat
 */
class FriendChatActivity : BaseActivityKt() {


    /**
     * Resolved lazily through Koin on first access, so no view model exists until something reads
     * this property.
     */
    private val mViewModel: ChatViewModel by viewModel<ChatViewModel>()

    /**
     * user id
     */
    internal var userId = 0

    /**
     * user Name
     */
    private var userName: String? = null

    /**
     * user Avatar
     */
    internal var userAvatar: String? = null


    private var tvReceive: TextView? = null

    /**
     * Click input text content to clear
     */
    internal var isClearEdit = false

    /**
     * Duration of the voice to be sent
     */
    internal var sendSoundDuration = 0

    /**
     * Assigned in createChannel, called from initData; join, leave and a channel send all read it,
     * and in Kotlin reading a lateinit property before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var channel: RtmChannel
    /**
     * Written by ChannelListener.onMemberCountUpdated and read by sendRtmCreateMessage to choose
     * between a channel send and a peer-to-peer send.
     */
    internal var isInChannel = false

    //消息数据播放语音
    private var chatRtmSoundData: ItemSoundData? = null

    // Input status corresponding to the page
    internal var inputType: InputType = InputType.Text

    // Result of taking a photo
    private val takePhoneLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // TakePictureActivity hands its result back as a path string under the "image_uri"
            // extra, and nothing happens unless the result is RESULT_OK and the extra is present.
            if (it.resultCode == RESULT_OK) {
                val result = it.data?.getStringExtra("image_uri")
                result?.let {
                    // Camera shots take the default takeOrPick of 0 into the shared compression
                    // path.
                    lubanCompress(result)
                }
            }
        }

    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // PathUtils.getPath turns the picked content Uri into a file path for Luban; a
                // null path ends the callback and nothing is sent.
                val path = PathUtils.getPath(this@FriendChatActivity, result.data?.data)
                    ?: return@registerForActivityResult
                lubanCompress(path)
            }
        }


    /**
     * Path to the picture to be sent
     */
    internal var sendImagePath: String? = null

    /**
     * Voice path to be sent
     */
    internal var sendSoundPath: String? = null


    /**
     * Inflation also calls setContentView, so the layout only reaches the screen when something
     * first reads mBinding, which happens in initView.
     */
    internal val mBinding: ActivityFriendChatBinding by lazy {
        ActivityFriendChatBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * Rows are ChatProviderMultiEntity items, and the row index is also the page anchor:
     * getHistoryMessageList reads the message of row 0, and the preview logic reads the last row.
     */
    internal val adapter = ProviderMultiAdapter()

    var endInputJob: Job? = null

    override fun isClickCloseKeyboard(): Boolean {
        return false
    }

    /**
     * The extras have to be read first because initView and initData both use userId, userName and
     * userAvatar; a missing USER_ID leaves userId at 0.
     */
    override fun initConfig(savedInstanceState: Bundle?) {
        userId = intent.getIntExtra(USER_ID, 0)
        userName = intent.getStringExtra(USER_NAME)
        userAvatar = intent.getStringExtra(USER_AVATAR)
        initViewModel()
        initView()
        // initData runs after initView because its callbacks write into mBinding and the adapter,
        // which initView has already configured.
        initData()
    }

    private fun initViewModel(){
        // Listens to every IM message pushed to the app and keeps only those whose sender string
        // equals this peer's id.
        IMManager.getInstance().messageLiveData.observe(this){
            if (TextUtils.equals(it.sender, userId.toString())) {
                when(it.elemType){
                    V2TIMMessage.V2TIM_ELEM_TYPE_TEXT ,
                    V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE,
                    V2TIMMessage.V2TIM_ELEM_TYPE_SOUND->{
                        // A real text, image or voice message from the peer ends their live
                        // preview, so the trailing isInput row is turned into a normal row and the
                        // conversation is marked read. The message itself is not added to the list
                        // here.
                        setInputStatus()
                        V2TIMManager.getMessageManager().markC2CMessageAsRead(userId.toString(), null)
                    }
                }
            }
        }
    }

    private fun initView(){
        // The keyboard state listener drives onKeyboardStateChanged, which scrolls to the newest
        // row when the keyboard opens.
        enableKeyboardStateListener(true)
        mBinding.toolbar.setNavigationOnClickListener {  finish() }
        mBinding.toolbar.contentInsetStartWithNavigation = 0

        ImageLoader.loadAvatar(this, userAvatar, mBinding.ivAvatar)
        mBinding.tvName.setText(userName)
        mBinding.ivAvatar.setOnClickListener {
            MineSheetDialog().apply {
                arguments = Bundle().apply {
                    putInt("userId", userId)
                }
            }.show(supportFragmentManager, "MINE_SHEET_DIALOG")
        }

        // Set the empty view
        val emptyView = LayoutInflater.from(this).inflate(R.layout.chat_empty_layout, null, false)
        val ivAvatar = emptyView.findViewById<ImageView>(R.id.ivAvatar)
        ImageLoader.loadAvatar(this, userAvatar, ivAvatar)
        adapter.setEmptyView(emptyView)

        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // With no item animator, the frequent notifyItemChanged calls on the live preview row
        // redraw in place instead of playing a change animation on every update.
        mBinding.recyclerView.itemAnimator = null
        mBinding.recyclerView.adapter = adapter
        // Up-fetch loads older pages when the user reaches the top, and getHistoryMessageList
        // turns it off once a page comes back empty.
        adapter.upFetchModule.isUpFetchEnable = true
        adapter.upFetchModule.startUpFetchPosition
        adapter.upFetchModule.setOnUpFetchListener {
            // Pull-down refresh, obtain historical data
            getHistoryMessageList()
        }
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Starting a drag on the message list resets the keyboard panel, so the input area
                // gives its space back to the list.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mBinding.rootKeyBoard.reset()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        mBinding.llSend.setOnClickListener {
            // The send button acts on the current mode. Text must be non-empty. Image mode clears
            // the input even when no path is set, because sendImageMessage returns early on a null
            // or empty path. Sound mode only acts while a recording path is held.
            when (inputType) {
                InputType.Text -> {
                    val content = mBinding.etInput.getText().toString()
                    if (content.isNotEmpty()) {
                        sendTextMessage(content)
                        // Passes false, unlike the refresh listener below, so isClearEdit records
                        // that this clear came from a send.
                        clearEditText(false)
                    }
                }
                InputType.Image -> {
                    sendImageMessage(content = sendImagePath)
                    clearEditText(false)
                }
                InputType.Sound -> {
                    sendSoundPath?.let {
                        sendSoundMessage(it, sendSoundDuration)
                        clearEditText(false)
                    }
                }

                else -> {}
            }
        }

        // Input box changes
        mBinding.etInput.addTextChangedListener(InputTextWatcher(this))

        mBinding.rootKeyBoard.setOnRefreshListener {
            // Clears the input with isClearEdit set to true and returns to text mode.
            clearEditText(true)
        }
        mBinding.rootKeyBoard.setOnKnoknokListener {
            // Knoknok carries no payload, so empty content is sent, and the same chat_rain effect
            // is played locally that MessageRunnable plays on the receiving side.
            sendMessage(AgoraTextMessageType.Knoknok, "")
            mBinding.emojiRain.imgResId = R.mipmap.chat_rain
            mBinding.emojiRain.start()
        }
        mBinding.rootKeyBoard.setOnSelectEmotionListener { emotionId, resId ->
            sendMessage(AgoraTextMessageType.Emoji, emotionId.toString())
            // Only the numeric emotion id travels over RTM; the receiver rebuilds the drawable
            // name "emotion_<id>", so local emotion ids must match those drawable names.
            mBinding.emojiRain.imgResId = resId
            mBinding.emojiRain.start()
        }
        // Click to take a photo
        mBinding.rootKeyBoard.onTakePicture {
            val intent = Intent(this, TakePictureActivity::class.java)
            takePhoneLauncher.launch(intent)
        }
        // Select Picture
        mBinding.rootKeyBoard.setOnOpenImageAlbum {
            val intent = Intent()
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "image/*"
            // ACTION_OPEN_DOCUMENT needs API level 19 or higher, so older releases fall back to
            // ACTION_GET_CONTENT. Both results come back through launcher.
            val version = Build.VERSION.SDK_INT
            // Determine the system version
            if (version < 19) {
                intent.action = Intent.ACTION_GET_CONTENT
            } else {
                intent.action = Intent.ACTION_OPEN_DOCUMENT
            }
            launcher.launch(intent)
        }
        // Selected picture is compressed and sent
        mBinding.rootKeyBoard.setOnSelectImageListener {
            // Images picked inside the keyboard panel go through the same Luban compression as
            // camera and album images.
            lubanCompress(it, 1)
        }
        // Audio recording completed
        mBinding.rootKeyBoard.setRecordCompleteListener { path, duration ->
            if (path != null) {
                // The recording is kept for a later IM send from the send button, and the input
                // area switches to Sound mode. The label shows whole seconds by integer division:
                // a duration of 4500 shows "4".
                sendSoundPath = path
                sendSoundDuration = duration
                setInputType(InputType.Sound)
                mBinding.tvDuration.text = (sendSoundDuration / 1000).toString()
                mBinding.ivPlay.setImageResource(R.mipmap.chat_audio_self_play)
                // The recorded file is uploaded over RTM right away so the peer sees it as a
                // preview before anything is sent through IM.
                sendRtmSoundMessage(path)
            }
        }
        mBinding.rootKeyBoard.addOnFuncKeyBoardListener(object :FuncLayout.OnFuncKeyBoardListener{
            override fun OnFuncPop(height: Int) {
                // Opening the function panel shrinks the visible list, so the view jumps to the
                // last row to keep it in sight.
                scrollToBottom()
            }

            override fun OnFuncClose() {

            }

        })
        // Roll the list to the last item
        mBinding.llInput.setOnSizeChanged {
            // Any size change of the input bar, for example when it switches between the text box,
            // the image preview and the voice bar, jumps the list to its last row.
            scrollToBottom()
        }

        // Voice Playback
        mBinding.ivPlay.setOnClickListener(SelfSoundClickListener(this))

        mBinding.ivMore.setOnClickListener{
            ChatReportDialog().show(supportFragmentManager, "ChatReportDialog")
        }
    }

    /**
     *  Send an RTM text message of the given type to the peer
     */
    internal fun sendMessage(type: AgoraTextMessageType, content: String?) {
        // RtmManager builds the RTM message from the type and content; sendRtmCreateMessage then
        // decides whether it goes over the channel or peer to peer.
        val rtmMessage =
            RtmManager.instance.createMessage(type, content)
        sendRtmCreateMessage(userId.toString(), rtmMessage)
    }


    /**
     * Show the image in the input area and send it as an RTM image message
     */
    fun sendRtmImageMessage(path: String) {
        // Switches to Image mode, shows a local preview, and separately uploads the file as an RTM
        // image message. The current time in milliseconds serves as the request id, and the
        // outcome goes to RtmImageSendCallback with the path.
        setInputType(InputType.Image)
        // Load a preview of the image
        Glide.with(this).asBitmap().load(Uri.fromFile(File(path)))
            .apply(
                RequestOptions().transform(
                    CenterInside(),
                    RoundedCorners(8),
                )
            )
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    mBinding.ivSelfImage.apply {
                        val layoutParams = this.layoutParams
                        // The preview is always 125 dp wide, and its height follows the bitmap's
                        // aspect ratio. At density 3 a 1080x1920 bitmap gives a width of 375 px
                        // and a height of 375*1920/1080 = 666 px. Multiplying before dividing
                        // keeps integer precision.
                        layoutParams.width = SizeUtils.dp2px(125f)
                        layoutParams.height = layoutParams.width * resource.height / resource.width
                        this.layoutParams = layoutParams
                    }
                    mBinding.ivSelfImage.setImageBitmap(resource)
                }

            })
        RtmManager.instance.getRtmClient()
            .createImageMessageByUploading(
                path, RtmRequestId(System.currentTimeMillis()),
                RtmImageSendCallback(this, path)
            )
    }


    /**
     * Send an RTM message to the channel or to the peer
     */
    internal fun sendRtmCreateMessage(userId: String, rtmMessage: RtmMessage) {
        // While the peer is also in the channel (member count not 1), the message goes out as a
        // channel message. Otherwise it is sent peer to peer with the historical and offline
        // messaging options enabled.
        if (isInChannel) {
            channel.sendMessage(rtmMessage, RtmCreateMessageCallbackOne())
        } else {
            val sendMessageOptions = SendMessageOptions()
            sendMessageOptions.enableHistoricalMessaging = true
            sendMessageOptions.enableOfflineMessaging = true
            RtmManager.instance.getRtmClient().sendMessageToPeer(
                userId, rtmMessage, sendMessageOptions,
                RtmCreateMessageCallbackTwo()
            )
        }
    }

    /**
     * Send a voice RTM message
     */
    private fun sendRtmSoundMessage(path: String) {
        // The voice file is uploaded first; the resulting file message then goes through the same
        // routing as text. onFailure does nothing.
        RtmManager.instance.getRtmClient()
            .createFileMessageByUploading(path, RtmRequestId(), object : ResultCallback<RtmFileMessage> {
                override fun onSuccess(message: RtmFileMessage) {
                    sendRtmCreateMessage(userId.toString(), message)
                }

                override fun onFailure(err: ErrorInfo?) {
                }
            })
    }

    /**
     * Send image message
     */
    private fun sendImageMessage(content: String?) {
        // A null or empty path sends nothing, and the caller still resets the input afterwards.
        if (content.isNullOrEmpty()) {
            return
        }
        IMManager.getInstance()
            .sendImageMessage(content, userId.toString(), object : V2TIMSendCallback<V2TIMMessage?> {
                override fun onSuccess(message: V2TIMMessage?) {
                    message?.let {
                        // After a successful send the message is inserted above any peer preview,
                        // and sendImagePath is cleared so saveDraftData no longer sees this image.
                        setChatData(it)
                         sendImagePath = null
                    }

                }

                override fun onError(code: Int, desc: String?) {
                    Logger.e(desc ?: getString(R.string.fail))
                }

                override fun onProgress(progress: Int) {
                }
            })
    }

    /**
     * Text message sent
     */
    private fun sendTextMessage(content: String) {
        // Plain text goes through IM only. It shows in the list after the IM success callback, and
        // errors are only logged.
        IMManager.getInstance()
            .sendTextMessage(content, userId.toString(),
                object : V2TIMSendCallback<V2TIMMessage> {
                    override fun onSuccess(message: V2TIMMessage?) {
                        message?.let {
                            setChatData(message)
                        }
                    }

                    override fun onError(code: Int, desc: String?) {
                        Logger.e(desc ?: getString(R.string.fail))
                    }

                    override fun onProgress(progress: Int) {
                    }
                })
    }

    /**
     * Voice message sent
     */
    private fun sendSoundMessage(path: String, duration: Int) {
        // The recording goes out through IM with the duration captured at record time. On success
        // the row is inserted and sendSoundPath is cleared so the draft no longer holds it.
        IMManager.getInstance()
            .sendAudioMessage(path, duration, userId.toString(), object : V2TIMSendCallback<V2TIMMessage?> {
                override fun onSuccess(message: V2TIMMessage?) {
                    message?.let {
                        setChatData(it)
                        sendSoundPath = null
                    }
                }

                override fun onError(code: Int, desc: String?) {
                    Logger.e(desc ?: getString(R.string.fail))
                }

                override fun onProgress(progress: Int) {
                }
            })
    }


    /**
     * Show a received RTM message as the peer's input item
     */
    fun<T : RtmMessage> setChatRtmData(rtmMessage: T?) {
        // Adds a preview row when the list is empty or its last row is not a preview: an
        // RtmImageMessage gets item type 3 and anything else item type 1, with the peer's avatar.
        // If a preview row exists, its message is replaced only when the RTM message types match.
        // For example, a text preview followed by an incoming image keeps the text preview
        // unchanged.
        if (adapter.data.isNullOrEmpty() || !(adapter.getItem(adapter.itemCount - 1).isInput)) {
            // When the list is empty or input does not exist, add data
            adapter.addData(ChatProviderMultiEntity().apply {
                this.itemType = when(rtmMessage){
                    // Picture
                    is RtmImageMessage -> {
                        3
                    }
                    else ->{
                        // words
                        1
                    }
                }
                this.rtmMessage = rtmMessage
                this.isInput = true
                this.avatarUrl = userAvatar
            })
            smoothScrollToBottom()
        } else {
            val currentData = adapter.getItem(adapter.itemCount - 1)
            if (currentData.rtmMessage?.messageType == rtmMessage?.messageType) {
                currentData.rtmMessage = rtmMessage
                adapter.setData(adapter.itemCount - 1, currentData)
                adapter.notifyItemChanged(adapter.itemCount - 1)
            }
           
        }
    }

    /**
     * Voice Data
     */
    fun setChatRtmSoundData(itemSoundData: ItemSoundData) {
        // When the last row is a preview, its soundData is replaced only if it already holds sound
        // data; a text or image preview is left alone and no row is added. In every other case,
        // including an empty list, a new preview row of item type 4 is appended.
        if (adapter.data.isNotEmpty()) {
            val currentData = adapter.getItem(adapter.itemCount - 1)
            if (currentData.isInput) {
                if (currentData?.soundData != null) {
                    // Update the input item
                    currentData.soundData = itemSoundData
                    adapter.setData(adapter.itemCount - 1, currentData)
                    adapter.notifyItemChanged(adapter.itemCount - 1)
                }
                return
            }
        }
        adapter.addData(ChatProviderMultiEntity().apply {
            this.itemType = 4
            this.soundData = itemSoundData
            this.isInput = true
            this.avatarUrl = userAvatar
        })
        smoothScrollToBottom()
    }

    /**
     * Clear input box
     */
    private fun clearEditText(isClearEdit: Boolean) {
        // The flag is assigned before setText because setText fires the text watcher right away,
        // and the watcher then sees the new value. Any playing audio is stopped so a discarded
        // recording stops playing.
        this.isClearEdit = isClearEdit
        mBinding.etInput.setText("")
        // Reset to the text input state
        this.setInputType(InputType.Text)

        if (AudioPlayer.getInstance().isPlaying) {
            AudioPlayer.getInstance().stopPlay()
        }
    }

    /**
     * Modify input mode
     */
    fun setInputType(inputType: InputType) {
        // Each handled mode shows exactly one of the text box, the image preview and the voice
        // bar, and hides the other two.
        this.inputType = inputType
        when (inputType) {
            InputType.Text -> {
                mBinding.etInput.visibility = View.VISIBLE
                mBinding.ivSelfImage.visibility = View.GONE
                mBinding.llSelfSound.visibility = View.GONE
            }

            InputType.Image -> {
                mBinding.etInput.visibility = View.GONE
                mBinding.ivSelfImage.visibility = View.VISIBLE
                mBinding.llSelfSound.visibility = View.GONE
            }

            InputType.Sound -> {
                mBinding.etInput.visibility = View.GONE
                mBinding.ivSelfImage.visibility = View.GONE
                mBinding.llSelfSound.visibility = View.VISIBLE
            }

            else -> {}
        }
    }

    /**
     * Clear the last data
     */
    fun clearLastData() {
        // An empty list has no last row, so there is nothing to clear.
        if (adapter.data.isEmpty()) return
        // Removes the last row only when it is the peer's preview, so a real message in last place
        // is never removed here. It is triggered by the peer's Clear message or by an empty Text
        // message.
        val currentData = adapter.getItem(adapter.itemCount - 1)
        if (currentData.isInput) {
            adapter.remove(currentData)
        }
    }

    /**
     * End the input status of the last item
     */
    private fun setInputStatus(){
        // Clears the preview flag on the last row so later RTM updates append a new preview
        // instead of overwriting this one.
        if (adapter.data.isEmpty()) return
        val currentData = adapter.getItem(adapter.itemCount - 1)

        if(currentData.isInput){
            currentData.isInput = false
            adapter.setData(adapter.itemCount - 1, currentData)
        }
    }

    /**
     * Display data
     */
    fun setChatData(message: V2TIMMessage) {
        // The V2TIM element type constant is used directly as the adapter item type. A trailing
        // preview row stays last: for rows [A, B, preview] with size 3, the new message goes in at
        // index 2, giving [A, B, new, preview].
        val messageData = ChatProviderMultiEntity()
        messageData.itemType = message.elemType
        messageData.message = message
        Logger.e(adapter.itemCount.toString())
        if (adapter.data.size == 0) {
            adapter.addData(messageData)
            smoothScrollToBottom()
        } else {
            val currentData = adapter.getItem(adapter.data.size - 1)
            if (currentData.isInput) {
                adapter.addData(adapter.data.size - 1, messageData)
            } else {
                adapter.addData(messageData)
            }
            smoothScrollToBottom()
        }
    }

    /**
     * First time data request
     */
    private fun initData() {
        // Fetches this conversation and passes it to DraftLoadCallback, then marks the peer's
        // messages as read on opening.
        V2TIMManager.getConversationManager().getConversation(IMManager.getInstance().getConversationID(userId.toString()), DraftLoadCallback(this))
        V2TIMManager.getMessageManager().markC2CMessageAsRead(userId.toString(), null)
        if (userAvatar.isNullOrEmpty()) {
            // The profile is fetched only when both the avatar and the name are missing from the
            // intent.
            if(userName.isNullOrEmpty()){
                // Get user information
                IMManager.getInstance().getUsersInfo(userId.toString(), object : V2TIMValueCallback<MutableList<V2TIMUserFullInfo>> {
                    override fun onSuccess(userInfo: MutableList<V2TIMUserFullInfo>?) {
                        userInfo?.let {
                            // Only one id is requested, but each returned profile overwrites the
                            // fields, so the last entry wins.
                            for ( user in it){
                                userAvatar = user.faceUrl
                                userName = user.nickName
                                ImageLoader.loadAvatar(this@FriendChatActivity, userAvatar, mBinding.ivAvatar)
                                mBinding.tvName.setText(userName)
                            }
                        }

                    }
                    override fun onError(code: Int, desc: String?) {
                    }
                })
            }
        }
        // The order matters: online status and the first history page are requested, then the
        // channel object is created before join uses it.
        getUserOnlineStatus()
        getHistoryMessageList(true)
        createChannel()
        join()
    }

    /**
     * Create the RTM channel for this chat
     */
    private fun createChannel() {
            // The channel name comes from getChannelId, and ChannelListener receives its member,
            // message, image and file events.
            channel = RtmManager.instance.getRtmClient()
                .createChannel(getChannelId(), ChannelListener())
    }

    /**
     * join channel
     */
    fun join() {
        channel.join(JoinChannelCallback())
    }

    /**
     * channel name
     */
    private fun getChannelId(): String {
        // The larger user id always comes first, so both sides derive the same name: with self 42
        // and peer 7 this gives "42_7", and on the peer's device (self 7, peer 42) it is also
        // "42_7".
        return if (UserManager.getInstanct().getUserId() > userId) {
            "${UserManager.getInstanct().getUserId()}_$userId"
        } else {
            "${userId}_${UserManager.getInstanct().getUserId()}"
        }
    }

    // Get historical chat messages
    private fun getHistoryMessageList(isFirst: Boolean =false) {
        // The isUpFetching flag is set to true during the request and reset on success and on
        // error. The oldest loaded message (row 0) is the anchor for the next older page, and null
        // asks for the newest page.
        adapter.upFetchModule.isUpFetching = true
        IMManager.getInstance().getHistoryMessageList(userId.toString(), if(adapter.data.size == 0) null else adapter.data.get(0).message,
            object : V2TIMValueCallback<MutableList<V2TIMMessage>> {
                override fun onSuccess(p0: MutableList<V2TIMMessage>?) {
                    p0?.let {
                        it.forEach { msg ->
                            when (msg.elemType) {
                                // Text, image and sound
                                V2TIMMessage.V2TIM_ELEM_TYPE_TEXT ,
                                V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE ,
                                V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> {
                                    val messageData = ChatProviderMultiEntity()
                                    messageData.itemType = msg.elemType
                                    messageData.message = msg
                                    // Each message is inserted at index 0, so a page that arrives
                                    // newest-first ends up oldest-first above the existing rows.
                                    // For example, [m3, m2, m1] becomes m1, m2, m3.
                                    adapter.addData(0, messageData)
                                }
                                // Custom message
                                V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                                    // Custom elements carry JSON. Only those whose "type" equals
                                    // CustomElemType.Dynamic are shown; others are skipped.
                                    val customElem = msg.customElem
                                    val jsonStr = customElem.data.decodeToString()
                                    val jsonObject = JSONObject(jsonStr)
                                    if (jsonObject.has("type")) {
                                        val  type =  jsonObject.getInt("type")
                                        if(type == CustomElemType.Dynamic.type){
                                            // A TypeToken keeps the generic parameter, which
                                            // erasure would otherwise lose, so Gson builds
                                            // CustomMessageDynamicData for content.
                                            val typeToken: Type = object : TypeToken<CustomElemClientData<CustomMessageDynamicData>>() {}.type
                                            val customElemClientData: CustomElemClientData<CustomMessageDynamicData> = Gson().fromJson(jsonStr, typeToken)
                                            val content = customElemClientData.content as CustomMessageDynamicData?
                                            if(content != null && content.mediaType == MessageDynamicType.Text.value){
                                                //Dynamics-Text
                                                Logger.e("动态文字")
                                                val messageData = ChatProviderMultiEntity()
                                                // Dynamic text gets item type 7, and dynamic image
                                                // or video gets item type 8; other media types add
                                                // no row.
                                                messageData.itemType = 7
                                                messageData.dynamic = content
                                                messageData.message = msg
                                                adapter.addData(0, messageData)
                                            }else if(content != null && (content.mediaType == MessageDynamicType.Image.value || content.mediaType == MessageDynamicType.Video.value)){
                                                // Dynamic-Graphics or Dynamic-Video
                                                val messageData = ChatProviderMultiEntity()
                                                messageData.itemType = 8
                                                messageData.dynamic = content
                                                messageData.message = msg
                                                adapter.addData(0, messageData)
                                            }
                                        }
                                    }
                                }

                            }
                        }
                        // Only the first page jumps to the bottom. Later pages are inserted above
                        // and leave the scroll position alone.
                        if(isFirst) scrollToBottom()
                    }
                    // An empty or null page means there is no older history, so up-fetch is
                    // switched off and no further requests are made.
                    if(p0.isNullOrEmpty()){
                        // No more data, no need to pull-down refresh
                        adapter.upFetchModule.isUpFetchEnable = false

                    }
                    adapter.upFetchModule.isUpFetching = false

                }

                override fun onError(code: Int, desc: String?) {
                    adapter.upFetchModule.isUpFetching = false
                }
            })
    }

    /**
     * Jumps without animation to the last data row. It is used for the first history page and for
     * panel and input size changes.
     */
    private fun scrollToBottom() {
        (mBinding.recyclerView.layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset(getBottomDataPosition(), 0)
    }

    /**
     * Roll to bottom
     */
    internal fun smoothScrollToBottom() {
        if(adapter.data.isEmpty()) return
        // Posting defers the scroll until the pending layout has run, so a row added just before
        // this call already exists.
        mBinding.recyclerView.post {
            mBinding.recyclerView
                .smoothScrollToPosition(getBottomDataPosition())
        }
    }

    /**
     * Here, the location of the data at the bottom needs to be re-calculated because there are both header/footer views
     */
    private fun getBottomDataPosition(): Int {
        // Adapter positions count header and footer views as well as data rows. With one header,
        // no footer and 10 rows the result is 10.
        return adapter.headerLayoutCount + adapter.footerLayoutCount + adapter.data.size - 1
    }

    override fun onKeyboardStateChanged(isShow: Boolean, height: Int) {
        if(isShow){
            smoothScrollToBottom()
        }
    }


    private inner class UserOnlineStatusCallback : ResultCallback<Map<String, Boolean>> {
        /**
         * Only the entry whose key parses to this peer's id updates the UI, and that update is
         * handed to the UI thread.
         */
        override fun onSuccess(onlineStatus: Map<String, Boolean>?) {
            if (onlineStatus != null) {
                for ((key, value) in onlineStatus.entries) {
                    if (key.toInt() == userId) {
                        runOnUiThread(OnlineStatusRunnable(value))
                    }
                }
            }
        }

        override fun onFailure(errorInfo: ErrorInfo?) {}
    }

    //UI操作
    private inner class OnlineStatusRunnable(val value:Boolean):Runnable{
        override fun run() {
            // When the peer is online, the "active now" label and the avatar border are shown;
            // otherwise the label is hidden and the border is removed.
            if (value) {
                mBinding.tvState.text = getString(R.string.active_now)
                mBinding.tvState.visibility = View.VISIBLE
                mBinding.rlAvatar.setBackgroundResource(R.drawable.chat_avatar_border)
            } else {
                mBinding.tvState.visibility = View.GONE
                mBinding.rlAvatar.background = null
            }
        }
    }

    /**
     * Check user online status
     */
    private fun getUserOnlineStatus(){
        // Asks RTM about this single peer; UserOnlineStatusCallback applies the answer.
        RtmManager.instance.getRtmClient().queryPeersOnlineStatus(mutableSetOf(userId.toString()),
            UserOnlineStatusCallback()
        )
    }

    //显示自己的状态
    private fun showSelfImg(url: String?) {
        // Loads the bitmap from the url into the image preview with the same 125 dp width and
        // aspect-ratio height as sendRtmImageMessage.
        Glide.with(this)
            .asBitmap()
            .load(url)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    val lp = mBinding.ivSelfImage.layoutParams
                    lp.width = SizeUtils.dp2px(125f)
                    lp.height = resource.height * lp.width / resource.width
                    mBinding.ivSelfImage.layoutParams = lp
                    mBinding.ivSelfImage.setImageBitmap(resource)
                }
            })
    }

    //频道监听
    private inner class ChannelListener : MyRtmChannelListener {
        override fun onMemberCountUpdated(i: Int) {
            //人数为1时频道中只有自己
            isInChannel = i != 1

            runOnUiThread {
                if (i == 1) {
                    mBinding.tvState.text = getString(R.string.active_now)
                } else {
                    mBinding.tvState.text = getString(R.string.inputting)
                }
            }
        }

        override fun onMessageReceived(message: RtmMessage?, fromMember: RtmChannelMember?) {
            // RTM messages are handed to the UI thread, because the runnables change the adapter
            // and the views.
            runOnUiThread(MessageRunnable(message))
        }

        override fun onImageMessageReceived(
            rtmImageMessage: RtmImageMessage?,
            member: RtmChannelMember?
        ) {
            runOnUiThread(ImageMessageRunnable(rtmImageMessage))
        }

        override fun onFileMessageReceived(message: RtmFileMessage?, member: RtmChannelMember?) {
            // Voice files are downloaded to a local path keyed by mediaId. The preview row only
            // appears once FileDownloadCallback succeeds.
            val chatVoicePath = PathUtils.getChatVoice(this@FriendChatActivity, message?.mediaId)
            RtmManager.getInstance().rtmClient.downloadMediaToFile(
                message?.mediaId, chatVoicePath,
                RtmRequestId(), FileDownloadCallback(chatVoicePath)
            )
        }
    }

    //消息
    private inner class MessageRunnable(val message: RtmMessage?) : Runnable {
        override fun run() {
            // getMessageText splits the RTM text into a type and a text. Text with an empty body
            // means the peer cleared their input, so the preview is removed; a non-empty body
            // updates it. Clear removes the preview, Knoknok and Emoji play the rain effect, and
            // other types are ignored.
            RtmManager.getInstance()
                .getMessageText(message?.text!!)
                .let { messageText ->

                    when (messageText.type) {
                        AgoraTextMessageType.Text.value -> {
                            if (messageText.text.isNullOrEmpty()) {
                                //清除上一条消息
                                clearLastData()
                            } else {
                                setChatRtmData(message)
                            }
                        }

                        AgoraTextMessageType.Clear.value ->
                            clearLastData()

                        AgoraTextMessageType.Knoknok.value -> {
                            mBinding.emojiRain.setImgResId(
                                R.mipmap.chat_rain
                            )
                            mBinding.emojiRain.start()
                        }

                        AgoraTextMessageType.Emoji.value -> {
                            // The drawable is found by name, so an emoji text of "12" resolves to
                            // emotion_12. getIdentifier returns 0 when no such drawable exists.
                            @SuppressLint("DiscouragedApi")
                            val mRes = resources.getIdentifier(
                                "emotion_${messageText.text}",
                                "drawable",
                                packageName
                            )
                            mBinding.emojiRain.setImgResId(
                                mRes
                            )
                            mBinding.emojiRain.start()
                        }
                    }
                }
        }
    }

    //图片
    private inner class ImageMessageRunnable(val rtmImageMessage: RtmImageMessage?) : Runnable {
        override fun run() {
            // The image preview row is added straight from the RTM message, and a local copy is
            // then downloaded by mediaId. Only a failed download is reported, through the log.
            setChatRtmData(rtmImageMessage)
            val chatImagePath = PathUtils.getChatImage(this@FriendChatActivity, rtmImageMessage?.mediaId)
            RtmManager.getInstance().rtmClient.downloadMediaToFile(
                rtmImageMessage?.mediaId, chatImagePath,
                RtmRequestId(), object : ResultCallback<Void> {
                    override fun onSuccess(p0: Void?) {

                    }

                    override fun onFailure(errorInfo: ErrorInfo?) {
                        Logger.e(errorInfo?.errorDescription.toString())
                    }
                })
        }
    }

    //语音下载完成后更新语音数据
    private inner class FileDownloadCallback(private val chatVoicePath:String): ResultCallback<Void>{
        override fun onSuccess(p0: Void?) {
            // The duration is divided by 1000 and truncated, so 4300 becomes 4. The row update
            // then runs on the UI thread because it touches the adapter.
            val playDuration = (AudioPlayer.getInstance().getDuration(chatVoicePath) / 1000).toInt()
            runOnUiThread {
                val soundData = ItemSoundData(chatVoicePath, playDuration)
                chatRtmSoundData = soundData
                setChatRtmSoundData(soundData)
            }
        }

        override fun onFailure(p0: ErrorInfo?) {
            Logger.e("downloadMediaToFile-onFailure${p0?.errorDescription}")
        }
    }

    private fun lubanCompress(image: String, takeOrPick: Int = 0) {
        // Luban writes a compressed copy, passing files under the 90 KB threshold straight
        // through, and ChatCompressionPredicate decides which inputs are compressed. The output
        // path is stored for the later IM send and shown and uploaded over RTM right away; errors
        // are only logged.
        Luban.with(this)
            .load(image) //Pass in the file path to be compressed
            .ignoreBy(90) // Threshold, image size less than 90kb directly output
            .filter(ChatCompressionPredicate)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    //You can pop the starting progress in this method
                }

                override fun onSuccess(file: File?) {
                    file?.let {
                        it.absolutePath?.let {
                            sendImagePath = it
                            sendRtmImageMessage(it)
                        }
                    }
                }

                override fun onError(e: Throwable?) {
                    Logger.e(e?.message.toString())
                }
            })
            .launch()    //启动压缩
    }


    /**
     * Compressed image bytes with its size
     */
    data class CompressImageData(val height: Int, val width: Int, val byte: ByteArray)


    /**
     * Decodes in RGB_565, two bytes per pixel, encodes at JPEG quality 60, then keeps halving
     * width and height and re-encoding at quality 100 until the size in whole KB is 30 or less.
     * Integer division lets up to 31743 bytes pass. For example, 2000x1500 can shrink to 1000x750
     * and then 500x375. The result carries the final dimensions with the bytes.
     */
    fun compressImage(path: String): CompressImageData {
        val options = BitmapFactory.Options()
        options.inPreferredConfig = Bitmap.Config.RGB_565 //Decode with RGB_565 to reduce memory
        var bitmap = BitmapFactory.decodeFile(path, options) //Decode the image file
        val outputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, outputStream) //Compress the picture to 60 quality
        //The loop judges whether the size of the compressed picture is more than 30K
        while (outputStream.toByteArray().size / 1024 > 30) {
            outputStream.reset() // Reset outputStream that has been filled
            bitmap = Bitmap.createScaledBitmap(
                bitmap,
                bitmap.width / 2,
                bitmap.height / 2,
                true
            ) //Reduce the picture to half the width and height
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        }
        val height: Int = bitmap.height
        val width: Int = bitmap.width
        val byte = outputStream.toByteArray()
        return CompressImageData(height, width, byte)
    }


    /**
     * The draft is saved first, while the input views and the path fields still hold their
     * content. Then the channel is left and the result launchers are unregistered, before the base
     * class finishes destruction.
     */
    override fun onDestroy() {
        // Save draft
        saveDraftData()
        //Leave the channel ,release the channel object, you can not reuse the released RTM channel object
        leave()
        takePhoneLauncher.unregister()
        launcher.unregister()
        super.onDestroy()
    }


    /**
     * leave channel
     */
    private fun leave() {
        // Leaving comes before release. Its result goes to LeaveChannelCallback.
        channel.leave(LeaveChannelCallback())
        channel.release()
    }

    /**
     * Main data cache: type is the kind of selfData, peerType the kind of peerData
     */
    data class DraftData(
        var type: Int,
        var selfData: DraftContentData?,
        var peerData: DraftContentData?,
        var peerType: Int = InputType.Text.value,
    )

    /**
     * Draft content
     */
    data class DraftContentData(var value: String? , var sendSoundDuration:Int = 0)

    /**
     * Save draft
     */
    private fun saveDraftData() {
        val draftData = DraftContentData("", 0)
        /**
         * The draft content follows the current mode: the typed text, the image path, or the voice
         * path with its duration.
         */
        when(inputType){
            InputType.Text->{
                draftData.value = mBinding.etInput.getText().toString()
            }
            InputType.Image->{
                draftData.value = sendImagePath.toString()
            }

            InputType.Sound->{
                draftData.value = sendSoundPath.toString()
                draftData.sendSoundDuration = sendSoundDuration
            }
            else -> {}
        }
        /**
         * The mode is passed along with the content so the draft records which kind of input it
         * holds.
         */
        saveDraftData(userId.toString(), inputType, draftData)
    }

    /**
     * Save draft to cache
     */
    private fun saveDraftData(userId: String, inputType: InputType, draftData: DraftContentData) {
        // Looks up the conversation for this peer and hands it, together with the mode, content
        // and id, to DraftSaveCallback.
        V2TIMManager.getConversationManager().getConversation(IMManager.getInstance().getConversationID(userId), DraftSaveCallback(inputType, draftData, userId))
    }

    /**
     * Intent extra keys read in initConfig. USER_ID must be an Int extra; the name and avatar are
     * strings.
     */
    companion object {
        const val USER_AVATAR = "user_avatar"
        const val USER_ID = "user_id"
        const val USER_NAME = "user_name"
    }
}
