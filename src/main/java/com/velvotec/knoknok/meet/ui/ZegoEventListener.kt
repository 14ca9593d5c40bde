/*
 * Routes ZEGO Express room callbacks into MatchVoiceActivity. A connection marks the activity
 * joined, starts publishing and loads a topic. A disconnect, or any user update other than an add,
 * finishes the activity. Added users go to RoomUserUpdateRunnable on the UI thread, added streams
 * are played, and topic broadcasts replace the topic text.
 */
package com.velvotec.knoknok.meet.ui

import com.google.gson.Gson
import com.velvotec.knoknok.party.data.OtherCategoryData
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.constants.ZegoRoomState
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo
import im.zego.zegoexpress.entity.ZegoStream
import im.zego.zegoexpress.entity.ZegoUser
import org.json.JSONObject

/**
 * Room events of a voice match: once in the room this side publishes its voice and shows the
 * first topic; the peer's arrival fills the header, its stream is played, its topic broadcasts are
 * shown, and its leaving (or losing the room) ends the call.
 */
class ZegoEventListener(val activity: MatchVoiceActivity) : IZegoEventHandler() {

    override fun onRoomStateUpdate(roomID: String?, state: ZegoRoomState?, errorCode: Int, extendedData: JSONObject?) {
        // Other states, such as CONNECTING during a reconnect, are ignored.
        if (state == ZegoRoomState.CONNECTED) {
            activity.isJoin = true
            activity.startPublishingStream()
            activity.nextTopic()
        } else if (state == ZegoRoomState.DISCONNECTED) {
            activity.finish()
        }
    }

    override fun onRoomUserUpdate(roomID: String?, updateType: ZegoUpdateType?, userList: ArrayList<ZegoUser>?) {
        if (updateType == ZegoUpdateType.ADD) {
            // Each added user gets its own runnable on the UI thread; a null list does nothing.
            userList?.forEach { activity.runOnUiThread(RoomUserUpdateRunnable(this, it)) }
        } else {
            // Any update that is not ADD, including DELETE or a null type, ends the call.
            activity.finish()
        }
    }

    override fun onRoomStreamUpdate(roomID: String?, updateType: ZegoUpdateType?, streamList: ArrayList<ZegoStream>?, extendedData: JSONObject?) {
        // Only additions are handled, and each added stream is played by its streamID.
        if (updateType == ZegoUpdateType.ADD) streamList?.forEach { activity.startPlayingStream(it.streamID) }
    }

    override fun onIMRecvBroadcastMessage(roomID: String?, messageList: ArrayList<ZegoBroadcastMessageInfo>?) {
        messageList?.forEach {
            // The TypeToken subclass keeps String as the data type. A message that is not valid
            // JSON makes fromJson throw.
            val topic: OtherCategoryData<String>? = Gson().fromJson(it.message, TopicBroadcastTypeToken().type)
            // 16 is the category of a topic broadcast
            if (topic?.type == 16) activity.mBinding.tvTopic.text = topic.data
        }
    }
}
