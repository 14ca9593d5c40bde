/*
 * Adapts the Zego Express engine for a live party room activity: it asks for camera, microphone
 * and storage permission before running subclass setup, logs into a room with one event handler,
 * and offers preview, publish and play helpers. The handler drops room events whose room ID,
 * parsed as an integer, differs from mPartyId. It turns Zego users, streams and messages into
 * LiveUser, LiveStream and LiveBroadcastMessageInfo and passes them to the onLive* callbacks.
 * mPartyId is read from the intent only after every permission is granted, so it stays 0 until
 * then. getStreamId joins party and user ID, e.g. 42 and 7 give "42_7".
 */
package com.velvotec.knoknok.party.game

import android.Manifest
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.gyf.immersionbar.ImmersionBar
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.manger.UserNameAvaterData
import com.velvotec.knoknok.manger.ZegoManager
import com.velvotec.knoknok.party.data.LiveUpdateType
import com.velvotec.knoknok.party.game.data.LiveBroadcastMessageInfo
import com.velvotec.knoknok.party.game.data.LiveStream
import com.velvotec.knoknok.party.game.data.LiveUser
import com.permissionx.guolindev.PermissionX
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.constants.ZegoPlayerState
import im.zego.zegoexpress.constants.ZegoPublisherState
import im.zego.zegoexpress.constants.ZegoRoomState
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoStream
import im.zego.zegoexpress.entity.ZegoUser
import org.json.JSONObject

/**
 * Des 直播的方法，，初始化zego相关 开播 play 加入直播 房间事件事件转发
 */
abstract class BaseLiveActivity : BaseActivityKt(), LiveEventHandler {
    //进入的房间号
    var mPartyId: Int = 0

    /**
     * The one handler that joinLive gives to the engine. Each callback calls super first. Room and
     * user IDs must be decimal strings, since they are read with toInt, which throws on anything
     * else.
     */
    private val liveListener = object : IZegoEventHandler() {
        //房间状态改变
        override fun onRoomStateUpdate(
            roomID: String?,
            state: ZegoRoomState?,
            errorCode: Int,
            extendedData: JSONObject?
        ) {
            super.onRoomStateUpdate(roomID, state, errorCode, extendedData)
            // CONNECTING is skipped, so subclasses only see settled states: CONNECTED gives true
            // and any other state, such as DISCONNECTED, gives false. errorCode and extendedData
            // are not passed on.
            if (roomID != null && mPartyId == roomID.toInt() && state != ZegoRoomState.CONNECTING) {
                onLiveRoomStateUpdate(roomID, state == ZegoRoomState.CONNECTED)
            }
        }

        //房间人员变更
        override fun onRoomUserUpdate(
            roomID: String?,
            updateType: ZegoUpdateType?,
            userList: ArrayList<ZegoUser>?
        ) {
            super.onRoomUserUpdate(roomID, updateType, userList)
            // Events for any room other than the current party are ignored, as in the other
            // room-scoped callbacks below.
            if (roomID == null || roomID.toInt() != mPartyId) return
            if (userList != null) {
                val userInfoList: ArrayList<LiveUser> = ArrayList()
                userList.forEach { user: ZegoUser ->
                    val userData: UserNameAvaterData =
                        ZegoManager.getInstance().jsonToUser(user.userName)
                    userInfoList.add(
                        LiveUser(
                            user.userID.toInt(),
                            userData.name,
                            userData.avatar, userData.avatarFrame
                        )
                    )
                }
                // The Zego update type is mapped through its numeric value. A null type falls back
                // to 0.
                onLiveRoomUserUpdate(
                    roomID,
                    LiveUpdateType.valueToEnum(
                        updateType?.value() ?: 0
                    ), userInfoList
                )
            }
        }

        //房间流改变
        override fun onRoomStreamUpdate(
            roomID: String?,
            updateType: ZegoUpdateType?,
            streamList: ArrayList<ZegoStream>?,
            extendedData: JSONObject?
        ) {
            super.onRoomStreamUpdate(roomID, updateType, streamList, extendedData)
            if (roomID == null || roomID.toInt() != mPartyId) return
            // A null list sends no callback, but an empty list is still passed on as an empty
            // list.
            if (streamList != null) {
                val userStreamList: ArrayList<LiveStream> = ArrayList()
                streamList.forEach { stream: ZegoStream ->
                    val userData: UserNameAvaterData =
                        ZegoManager.getInstance().jsonToUser(stream.user.userName)
                    val user = LiveUser(
                        stream.user.userID.toInt(),
                        userData.name,
                        userData.avatar, userData.avatarFrame
                    )
                    userStreamList.add(
                        LiveStream(
                            user,
                            stream.streamID,
                            stream.extraInfo
                        )
                    )
                }
                // extendedData from the engine is passed through unchanged.
                onLiveRoomStreamUpdate(
                    roomID,
                    LiveUpdateType.valueToEnum(
                        updateType?.value() ?: 0
                    ), userStreamList, extendedData
                )
            }
        }

        //推流状态改变
        override fun onPublisherStateUpdate(
            streamID: String?,
            state: ZegoPublisherState?,
            errorCode: Int,
            extendedData: JSONObject?
        ) {
            super.onPublisherStateUpdate(streamID, state, errorCode, extendedData)
            // Not filtered by room, because the event is keyed by stream ID. The full publisher
            // state is reduced to a flag that is true only for PUBLISHING.
            if (streamID != null)
                onLivePublisherStateUpdate(
                    streamID,
                    state == ZegoPublisherState.PUBLISHING,
                    errorCode, extendedData
                )
        }

        //拉流状态改变
        override fun onPlayerStateUpdate(
            streamID: String?,
            state: ZegoPlayerState?,
            errorCode: Int,
            extendedData: JSONObject?
        ) {
            super.onPlayerStateUpdate(streamID, state, errorCode, extendedData)
            // Only the error code and extra data reach subclasses. The player state value itself
            // is not passed on.
            if (streamID != null) onLivePlayerStateUpdate(streamID, errorCode, extendedData)
        }

        //接收文本消息
        override fun onIMRecvBroadcastMessage(
            roomID: String?,
            messageList: ArrayList<ZegoBroadcastMessageInfo>?
        ) {
            super.onIMRecvBroadcastMessage(roomID, messageList)
            if (roomID == null || roomID.toInt() != mPartyId) return
            // Unlike the user and stream updates, an empty message list sends no callback.
            if (messageList != null && !messageList.isEmpty()) {
                val newMessageList: ArrayList<LiveBroadcastMessageInfo> = arrayListOf()
                messageList.forEach { info: ZegoBroadcastMessageInfo ->
                    val userData: UserNameAvaterData =
                        ZegoManager.getInstance().jsonToUser(info.fromUser.userName)
                    newMessageList.add(
                        LiveBroadcastMessageInfo(
                            info.message,
                            info.messageID,
                            info.sendTime,
                            LiveUser(
                                info.fromUser.userID.toInt(),
                                userData.name,
                                userData.avatar, userData.avatarFrame
                            )
                        )
                    )
                }
                onLiveIMRecvBroadcastMessage(roomID, newMessageList)
            }
        }

        //接收信令消息
        override fun onIMRecvCustomCommand(
            roomID: String?,
            fromUser: ZegoUser?,
            command: String?
        ) {
            super.onIMRecvCustomCommand(roomID, fromUser, command)
            if (roomID == null || roomID.toInt() != mPartyId) return
            if (!command.isNullOrEmpty()) {
                val info = ZegoManager.getInstance().jsonToUser(fromUser!!.userName)
                val user = LiveUser(fromUser.userID.toInt(), info.name, info.avatar, info.avatarFrame)
                onLiveIMRecvCustomCommand(roomID, user, command)
            }
        }

        //直播间在线人数
        override fun onRoomOnlineUserCountUpdate(roomID: String?, count: Int) {
            super.onRoomOnlineUserCountUpdate(roomID, count)
            if (roomID == null || roomID.toInt() != mPartyId) return
            // The count is passed on as the engine reports it, after the room check.
            onLiveRoomOnlineUserCountUpdate(roomID, count)
        }

        //远端音浪
        override fun onRemoteSoundLevelUpdate(soundLevels: HashMap<String, Float>?) {
            super.onRemoteSoundLevelUpdate(soundLevels)
            if (soundLevels != null) {
                // The engine's map is passed on as is, with no room check, because this event
                // carries no room ID.
                onLiveRemoteSoundLevelUpdate(soundLevels)
            }
        }

        //本地音浪
        override fun onCapturedSoundLevelUpdate(soundLevel: Float) {
            super.onCapturedSoundLevelUpdate(soundLevel)
            // The local capture level is passed on on every update. How often it fires depends on
            // the monitor interval started in startPublishingStream.
            onLiveCapturedSoundLevelUpdate(soundLevel)
        }

    }

    /**
     * 初始化配置
     */
    override fun initConfig(savedInstanceState: Bundle?) {
        // Keeps the screen on while this activity's window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) //防止息屏
        // Setup runs only if all three permissions are granted. If any is denied, the callback
        // does nothing, so no init method runs and mPartyId stays 0.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .request { allGranted: Boolean, grantedList: List<String>, deniedList: List<String> ->
                if (allGranted) {
                    // Falls back to 0 when the intent has no "partyId" extra.
                    mPartyId = intent.getIntExtra("partyId", 0)
                    // The order matters to subclasses: view models exist before views, and views
                    // exist before data loading.
                    initViewModel()
                    initView()
                    initData()
                }
            }
    }

    /**
     * 初始化viewModel
     */
    abstract fun initViewModel()

    /**
     * 初始化view
     */
    abstract fun initView()

    /**
     * 初始化data
     */
    abstract fun initData()

    /**
     * 加入直播 登录zego 房间
     */
    fun joinLive(roomId: String) {
        //登录房间
        ZegoManager.getInstance().login(roomId)
        //添加监听
        ZegoManager.getInstance().engine.setEventHandler(liveListener)
    }

    /**
     * 预览视图。
     * */
    fun startPreview(
        isEnableVideo: Boolean = true,
        isEnableAudio: Boolean = true,
        isUseFrontCamera: Boolean = true,
        view: View? = null
    ) {
        // Camera facing, camera on/off and microphone mute are set before the preview starts.
        // isEnableAudio is inverted into a mute flag.
        ZegoManager.getInstance().engine.useFrontCamera(isUseFrontCamera)//切换前置或者后置摄像头。
        ZegoManager.getInstance().engine.enableCamera(isEnableVideo)//启用或停用摄像头。
        ZegoManager.getInstance().engine.muteMicrophone(!isEnableAudio)//停用或恢复麦克风功能。
        //视图渲染模式。
        val canvas = ZegoCanvas(view)
        // Fills the view while keeping the aspect ratio, so edges may be cropped. A null view
        // still builds a canvas.
        canvas.viewMode = ZegoViewMode.ASPECT_FILL//根据宽高比缩放至填满视图
        //开始预览。
        ZegoManager.getInstance().engine.startPreview(canvas)
    }

    /**
     * 开始推流
     * 开始将本地流推送到 ZEGO 实时音视频云的方法。
     * 想了解调用该方法后回调的结果，可监听并处理 onPublisherStateUpdate 回调。
     * */
    fun startPublishingStream(
        streamId: String,
        isEnableVideo: Boolean = true,
        isEnableVoice: Boolean = true,
        extra: String? = null,
        extraCallBack: ResultCallBack? = null
    ) {
        // Extra info is set only when given. Its result comes later through extraCallBack, not
        // before publishing starts.
        extra?.let {
            setStreamExtraInfo(it, extraCallBack)
        }
        //采集端采集的音浪监控。
        startSoundLevelMonitor(500)
        //启用或停用摄像头。
        setEnableCamera(isEnableVideo)
        //是否录制音频
        setEnableVoice(isEnableVoice)
        // The steps run in this order: start sound-level monitoring at 500 ms, so level callbacks
        // come about twice a second; set the camera; set the microphone; then publish. The publish
        // result comes through onPublisherStateUpdate.
        ZegoManager.getInstance().engine.startPublishingStream(streamId)
    }

    /**
     * 启用或停用摄像头。
     *
     */
    private fun setEnableCamera(isEnableVideo: Boolean) {
        // Uses the same engine switch as startPreview, so publishing can override the camera state
        // chosen there.
        ZegoManager.getInstance().engine.enableCamera(isEnableVideo)
    }

    /**
     * 停用或取消停用麦克风功能。
     *
     * @param isEnableVoice true 启用麦克风功能。
     */
    fun setEnableVoice(isEnableVoice: Boolean) {
        // The sense is inverted: setEnableVoice(true) unmutes and setEnableVoice(false) mutes.
        ZegoManager.getInstance().engine.muteMicrophone(!isEnableVoice)
    }
    /**
     * Reads the engine's mute flag, so true means muted, the opposite sense of setEnableVoice.
     */
    fun isMicrophoneMuted(): Boolean {
        return ZegoManager.getInstance().engine.isMicrophoneMuted
    }

    /**
     * 采集端采集的音浪监控。
     *
     * @param millisecond 监测间隔。
     */
    private fun startSoundLevelMonitor(millisecond: Int) {
        // The interval is in milliseconds and drives both the remote and the captured sound-level
        // callbacks.
        ZegoManager.getInstance().engine.startSoundLevelMonitor(millisecond)
    }

    /**
     * 设置推流的辅助信息。
     * 调用此功能，房间内的其他用户会收到 onRoomStreamUpdate 回调，并能获取到设置的辅助信息。
     */
    private fun setStreamExtraInfo(
        extra: String? = null, resultCallBack: ResultCallBack? = null
    ) {
        // A result code of 0 counts as success. Any other code goes to onError unchanged. Without
        // a callback, the result is dropped.
        ZegoManager.getInstance().engine.setStreamExtraInfo(extra) { i ->
            if (i == 0) {
                resultCallBack?.onSuccess()
            } else {
                resultCallBack?.onError(i)
            }
        }
    }

    /**
     * 停止推流
     * */
    fun stopPublishing() {
        //停止向 ZEGO 实时音视频云推送音视频流的方法
        ZegoManager.getInstance().engine.stopPublishingStream()
        //停止预览
        stopPreview()
    }

    /**
     * 停止预览
     * */
    fun stopPreview() {
        // Can be called alone, and stopPublishing also calls it after it stops the stream.
        ZegoManager.getInstance().engine.stopPreview()
    }

    /**
     * 拉流
     * */
    fun startPlayingStream(streamID: String, view: View? = null) {
        // 创建用于显示拉流预览的视频 View
        var canvas: ZegoCanvas? = null
        // Without a view, canvas stays null and the engine gets no canvas to render into. With a
        // view, it fills the view as the preview does.
        view?.let {
            canvas = ZegoCanvas(it)
            canvas!!.viewMode = ZegoViewMode.ASPECT_FILL//根据宽高比缩放至填满视图
        }
        // SDK 会将拉到的视频流的视频画面显示在指定的 View 上
        ZegoManager.getInstance().engine.startPlayingStream(streamID, canvas)
    }

    /**
     * 停止拉流
     * */
    fun stopPlayStream(streamID: String) {
        // Stops only the given stream. Other played streams keep running.
        ZegoManager.getInstance().engine.stopPlayingStream(streamID)
    }

    /**
     * 获取streamId
     * */
    fun getStreamId() = "$mPartyId" + "_" + UserManager.getInstanct().getUserId()


    /**
     * Logs out of the room in mPartyId. If permissions were never granted, that is room "0".
     */
    override fun onDestroy() {
        super.onDestroy()
        // 登出房间并移除监听
        ZegoManager.getInstance().engine.logoutRoom(mPartyId.toString())
        // Clears the handler after logout so later engine events do not reach this destroyed
        // activity.
        ZegoManager.getInstance().engine.setEventHandler(null)
    }

    /**
     * Light status-bar icons, content drawn under system bars, and the soft keyboard pans the
     * window instead of resizing it.
     */
    override fun setStatusBarColor() {
        ImmersionBar.with(this).let {
            it.statusBarDarkFont(false)
            it.fitsSystemWindows(false)
            it.keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            it.init()
        }
    }
}
