package com.velvotec.knoknok.party.game

import com.velvotec.knoknok.party.data.LiveUpdateType
import com.velvotec.knoknok.party.game.data.LiveBroadcastMessageInfo
import com.velvotec.knoknok.party.game.data.LiveStream
import com.velvotec.knoknok.party.game.data.LiveUser

import org.json.JSONObject

/**
 * 抽象，让外部可以接受到音视频的业务监听
 * */
interface LiveEventHandler {
    /**
     * 房间状态更新（连接成功、断开连接等）
     * */
    fun onLiveRoomStateUpdate(roomId: String, isSuccess: Boolean)


    /**
     * 用户状态更新(增、删、举手/取消举手、邀请/取消邀请上麦等)
     * */
    fun onLiveRoomUserUpdate(roomId: String, updateType: LiveUpdateType, userList: List<LiveUser>)

    /**
     * 房间音频列表更新事件
     * */
    fun onLiveRoomStreamUpdate(
        roomId: String,
        updateType: LiveUpdateType,
        streamList: List<LiveStream>,
        extendedData: JSONObject?
    )

    //房间音量和更新
    fun onLiveCapturedSoundLevelUpdate(soundLevel: Float)

    //房间用户音量大小更新
    fun onLiveRemoteSoundLevelUpdate(soundLevels: HashMap<String, Float>)

    //房间信息在线人数更新
    fun onLiveRoomOnlineUserCountUpdate(roomId: String, count: Int)

    //用户退出房间（登录拉流通道异常）
    fun onLivePlayerStateUpdate(streamID: String, errorCode: Int?, extendedData: JSONObject?)

    //串流成功或者失败
    fun onLivePublisherStateUpdate(
        streamID: String,
        isSuccess: Boolean,
        errorCode: Int?,
        extendedData: JSONObject?
    )

    //收到其他端发来的消息
    fun onLiveIMRecvCustomCommand(roomId: String, user: LiveUser, command: String)

    //收到其他端发来的广播消息
    fun onLiveIMRecvBroadcastMessage(
        roomId: String,
        messageList: List<LiveBroadcastMessageInfo>
    )


}
