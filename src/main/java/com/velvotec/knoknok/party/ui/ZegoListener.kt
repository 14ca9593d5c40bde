/*
 * Receives ZEGO Express SDK events for one party room and turns them into changes on the hosting
 * PartyActivity: room connection, user joins, streams being added and removed, publish state,
 * camera changes, broadcast messages, custom commands and sound levels. Almost every room callback
 * first checks that the numeric room ID equals activity.partyId, so events for any other room are
 * dropped. All shared state lives on the activity and its view model. mStreamList holds known
 * streams, audioAdapter holds one slot per mic seat, chatMultipleItemAdapter is the chat feed, and
 * applyViewer collects mic requests. Messages are JSON objects whose integer "Type" field picks
 * the branch, with the payload under "data".
 */
package com.velvotec.knoknok.party.ui

import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.manger.ZegoManager
import com.velvotec.knoknok.party.data.ChatMultipleApplyData
import com.velvotec.knoknok.party.data.ChatMultipleChatData
import com.velvotec.knoknok.party.data.ChatMultipleGiftsData
import com.velvotec.knoknok.party.data.ChatMultipleItem
import com.velvotec.knoknok.party.data.IsAgreeData
import com.velvotec.knoknok.party.data.OnMicType
import com.velvotec.knoknok.party.data.OtherCategoryData
import com.velvotec.knoknok.party.data.PartyType
import com.velvotec.knoknok.party.data.Perform
import com.velvotec.knoknok.party.data.PerformResult
import com.velvotec.knoknok.party.data.RoleType
import com.velvotec.knoknok.party.data.ShopData
import com.velvotec.knoknok.party.data.StreamExtraInfo
import com.velvotec.knoknok.widget.AudioAvatar
import com.velvotec.knoknok.widget.giftkt.GiftNormalModel
import com.orhanobut.logger.Logger
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.constants.ZegoPlayerState
import im.zego.zegoexpress.constants.ZegoPublisherState
import im.zego.zegoexpress.constants.ZegoRoomState
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo
import im.zego.zegoexpress.entity.ZegoStream
import im.zego.zegoexpress.entity.ZegoUser
import org.json.JSONObject

/**
 * Every handler reads and writes the bound activity's fields, views and adapters directly, so one
 * instance serves exactly one PartyActivity.
 */
class ZegoListener(val activity: PartyActivity) : IZegoEventHandler() {


    override fun onRoomStateUpdate(
        roomID: String?,
        state: ZegoRoomState?,
        errorCode: Int,
        extendedData: JSONObject?
    ) {
        super.onRoomStateUpdate(roomID, state, errorCode, extendedData)
        if (activity.partyId == roomID?.toInt()) {
            // On CONNECTED only a host starts publishing, with stream index 0. On DISCONNECTED the
            // user sees a failure toast and the activity closes. Other states change nothing here.
            if (state == ZegoRoomState.CONNECTED) {
                if (activity.mRoleType == RoleType.HOST) activity.startPublishingStream(0)

                activity.mBinding.recycleviewChat.postDelayed({

                }, 1000)

            } else if (state == ZegoRoomState.DISCONNECTED) {
                ToastUtils.showShort(R.string.fail)
                activity.finish()
            }
        }
    }

    override fun onRoomUserUpdate(
        roomID: String?,
        updateType: ZegoUpdateType?,
        userList: ArrayList<ZegoUser>?
    ) {
        super.onRoomUserUpdate(roomID, updateType, userList)


        // Only ADD updates produce chat lines, so users who leave get no entry in the feed. Each
        // user's userID must be numeric because it is converted with toInt.
        if (activity.partyId == roomID?.toInt() && updateType == ZegoUpdateType.ADD) {

            userList?.let {
                for (zegoUser in userList) {
                    // The ZEGO userName carries a JSON user, which jsonToUser parses to supply the
                    // avatar and name shown in the join line.
                    val user = ZegoManager.getInstance().jsonToUser(zegoUser.userName)


                    val cs = ChatMultipleChatData(
                        zegoUser.userID.toInt(),
                        user.avatar,
                        user.name,
                        activity.getString(R.string.party_join_room_chat)
                    )
                    activity.chatMultipleItemAdapter.addData(
                        ChatMultipleItem(
                            ChatMultipleItem.ChatType.Chat.value,
                            cs
                        )
                    )
                    // The list scrolls to the last index so the newest line is visible. For
                    // example, after the first item is added the size is 1 and position 0 is
                    // shown.
                    activity.mBinding.recycleviewChat.scrollToPosition(activity.chatMultipleItemAdapter.data.size - 1)
                }
            }

        }



    }

    override fun onRoomStreamUpdate(
        roomID: String?,
        updateType: ZegoUpdateType?,
        streamList: ArrayList<ZegoStream>?,
        extendedData: JSONObject?
    ) {
        super.onRoomStreamUpdate(roomID, updateType, streamList, extendedData)
        if (activity.partyId == roomID?.toInt()) {
            // Added streams are always remembered in mStreamList. In non-audio parties each one is
            // also played at once, while audio parties do not start playback here.
            if (updateType == ZegoUpdateType.ADD) {
                if (streamList != null) {
                    val userIds: MutableList<Int> = ArrayList()
                    for (stream in streamList) {
                        activity.mStreamList.add(stream)

                        if (activity.mPartyType != PartyType.AUDIO) {
                            activity.startPlayingStream(stream)
                        }

                    }
                    activity.partyOnlineIncome(userIds)
                }
            } else {
                if (streamList != null) {
                    for (stream in streamList) {

                        // In audio parties the departing stream is cleared from its mic seat. The
                        // seat comes from the micIndex in the stream's extra info: a stream with
                        // micIndex 3 clears slot 3 directly. A value of -1 means no seat is
                        // recorded, so the adapter is searched by stream ID instead.
                        if (activity.mPartyType == PartyType.AUDIO) {
                            val streamExtraInfo: StreamExtraInfo =
                                ZegoManager.getInstance().jsonToStreamExtra(stream.extraInfo)
                            if (streamExtraInfo.micIndex == -1) {
                                // 不在麦位移除
                                for ((index, zegoStream1) in activity.audioAdapter?.data!!.withIndex()) {
                                    // Only the first slot whose stream ID matches is set to null;
                                    // the break stops the search there.
                                    if (TextUtils.equals(stream.streamID, zegoStream1?.streamID)) {
                                        activity.audioAdapter?.setData(index, null)
                                        break
                                    }
                                }

                            } else {
                                activity.audioAdapter?.setData(streamExtraInfo.micIndex, null)
                            }
                            // Matching is by stream ID rather than by object, and leaving the loop
                            // right after remove avoids going on over a list that was just
                            // changed.
                            for (streamExtra in activity.mStreamList) {
                                if (TextUtils.equals(streamExtra.streamID, stream.streamID)) {
                                    activity.mStreamList.remove(streamExtra)
                                    break
                                }
                            }

                        } else {
                            // Non-audio parties only stop playing the stream here; the entry is
                            // not taken out of mStreamList in this branch.
                            activity.stopPlayStream(stream)
                        }

                        // This check runs for both party types. If the removed stream belongs to
                        // the party owner, the local user is told the party closed and the
                        // activity finishes. It is skipped while partyInfoData is still null.
                        activity.partyInfoData?.let {
                            if (it.ownerUserId == stream.user.userID.toInt()) {
                                ToastUtils.showShort(activity.getString(R.string.party_close_taost))
                                activity.finish()
                            }
                        }
                    }
                }
            }
        }


    }

    override fun onPublisherStateUpdate(
        streamID: String,
        state: ZegoPublisherState,
        errorCode: Int,
        extendedData: JSONObject?
    ) {
        super.onPublisherStateUpdate(streamID, state, errorCode, extendedData)

        // Once the local stream is publishing, a ZegoStream describing it is built locally: its
        // extra info carries the video flag and micIndex -1, and its user comes from
        // createZegoUser. It is added to mStreamList and becomes selZegoStream.
        if (state == ZegoPublisherState.PUBLISHING) {
            val zegoStream = ZegoStream()
            zegoStream.streamID = streamID
            zegoStream.extraInfo =
                ZegoManager.getInstance().streamExtraToJson(activity.isEnableVideo, -1)
            zegoStream.user = ZegoManager.getInstance().createZegoUser()
            activity.mStreamList.add(zegoStream)

            activity.selZegoStream = zegoStream

            if (activity.mRoleType == RoleType.HOST) {
                // Only a host calls updateIsPrivate with 0 once its stream starts publishing.
                activity.mViewModel.updateIsPrivate(0)
            }
        }
    }

    override fun onPlayerStateUpdate(
        streamID: String?,
        state: ZegoPlayerState?,
        errorCode: Int,
        extendedData: JSONObject?
    ) {
        // Player state changes trigger nothing beyond the base handler.
        super.onPlayerStateUpdate(streamID, state, errorCode, extendedData)
    }

    override fun onRoomStreamExtraInfoUpdate(
        roomID: String?,
        streamList: ArrayList<ZegoStream>?
    ) {
        super.onRoomStreamExtraInfoUpdate(roomID, streamList)


        if (activity.partyId == roomID?.toInt()) {


            // Extra info updates only matter for parties with video, so audio parties return
            // before any stream is touched.
            if (activity.mPartyType == PartyType.AUDIO) return

            if (streamList != null && activity.mPartyType != PartyType.AUDIO) {

                for (stream in streamList) {
                    Logger.e("更新流信息成功" + stream.user.userID)
                    val streamExtraInfo: StreamExtraInfo =
                        ZegoManager.getInstance().jsonToStreamExtra(stream.extraInfo)

                    // The camera flag in the stream's extra info decides the view. When it is true
                    // the stream is played (again). When it is false, the video view for that
                    // numeric user ID is removed and the stream is passed to the voice adapter
                    // with true.
                    if (streamExtraInfo.isEnableCamera) {
                        activity.startPlayingStream(stream)
                    } else {
                        activity.delVideoView(stream.user.userID.toInt())
                        activity.upDateVoiceAdapter(true, stream)
                    }
                }
            }
        }


    }

    override fun onIMRecvBroadcastMessage(
        roomID: String?,
        messageList: ArrayList<ZegoBroadcastMessageInfo>?
    ) {
        super.onIMRecvBroadcastMessage(roomID, messageList)

        if (activity.partyId == roomID?.toInt()) {
            // One Gson instance is reused for every message in the batch.
            val gson = Gson()
            if (messageList != null) {
                for (zegoBroadcastMessageInfo in messageList) {
                    val zegoUser = zegoBroadcastMessageInfo.fromUser

                    val user = ZegoManager.getInstance().jsonToUser(zegoUser.userName)

                    // Each message must be valid JSON, or the JSONObject constructor throws.
                    // Messages without a Type key are ignored, and Type values not handled below
                    // also fall through with no effect.
                    val jsonObject = JSONObject(zegoBroadcastMessageInfo.message)
                    Logger.e(jsonObject.toString())


                    if (jsonObject.has("Type")) {
                        // Type 2 adds a chat line whose text is the raw data string, shown with
                        // the sender's numeric ID, avatar and name.
                        if (jsonObject.getInt("Type") == 2) {
                            //接收 文字 消息
                            val data = jsonObject.getString("data")
                            val cs = ChatMultipleChatData(
                                zegoUser.userID.toInt(), user.avatar,
                                user.name, data
                            )
                            activity.chatMultipleItemAdapter.addData(
                                ChatMultipleItem(
                                    ChatMultipleItem.ChatType.Chat.value,
                                    cs
                                )
                            )
                            activity.mBinding.recycleviewChat.scrollToPosition(activity.chatMultipleItemAdapter.data.size - 1)


                        } else if (jsonObject.getInt("Type") == 10) {
                            //派对通知
                            val data = jsonObject.getString("data")
                            // Notice items carry only the data string, not a ChatMultipleChatData,
                            // so they show no sender.
                            activity.chatMultipleItemAdapter.addData(
                                ChatMultipleItem(
                                    ChatMultipleItem.ChatType.Notice.value,
                                    data
                                )
                            )
                            activity.mBinding.recycleviewChat.scrollToPosition(activity.chatMultipleItemAdapter.data.size - 1)

                        } else if (jsonObject.getInt("Type") == 3) {
                            //送礼物
                            val cs = gson.fromJson(
                                jsonObject.getString("data"), ChatMultipleGiftsData::class.java
                            )

                            // For Type 3, data holds a JSON string parsed into
                            // ChatMultipleGiftsData. The banner takes the count, gift name, icon,
                            // nickname and avatar from that payload, not from the ZEGO sender.
                            val giftNormalModel = GiftNormalModel()
                            giftNormalModel.addCount(cs.count)
                            giftNormalModel.giftName = cs.giftData.name
                            giftNormalModel.giftUrl = cs.giftData.icon
                            giftNormalModel.nickname = cs.nickname
                            giftNormalModel.userAvatarRes = cs.avatar
                            activity.mBinding.giftView.addGift(giftNormalModel)

                            // The animation plays only when the gift has a gif path;
                            // TextUtils.isEmpty treats null the same as an empty string.
                            if (!TextUtils.isEmpty(cs.giftData.gif)) activity.svgaUtils?.startAnimator(
                                cs.giftData.gif
                            )

                            activity.chatMultipleItemAdapter.addData(
                                ChatMultipleItem(
                                    ChatMultipleItem.ChatType.Gift.value,
                                    cs
                                )
                            )

                            // Income is refreshed only for the gift's recipient, passed as a
                            // one-item list.
                            activity.partyOnlineIncome(mutableListOf(cs.toUserId))
                        } else if (jsonObject.getInt("Type") == 14) {
                            //收到了钻石交互

                            val cs = gson.fromJson(
                                jsonObject.getString("data"), ChatMultipleGiftsData::class.java
                            )

                           // A Type 14 payload has the same gift shape but is not shown here. Its
                           // gift data goes to the view model's sendInteraction with true and the
                           // sender's numeric user ID.
                           activity.mViewModel.sendInteraction(cs.giftData, true, zegoBroadcastMessageInfo.fromUser.userID.toInt())



                        } else if (jsonObject.getInt("Type") == 15) {

                            //更新麦位状态
                            val data: OtherCategoryData<*> = gson.fromJson(
                                zegoBroadcastMessageInfo.message, OtherCategoryData::class.java
                            )
                            // Unlike the other branches, the whole message is parsed into
                            // OtherCategoryData. Its data must be a JSON string such as "1",
                            // because Gson turns a bare JSON number in an untyped field into a
                            // Double and the cast to String would then throw.
                            val micType = (data.data as String).toInt()
                            // The activity UI and the view model's mOnMicType are set together so
                            // that later custom commands, such as Type 6 below, see the same mode.
                            // A value matching no OnMicType leaves both unchanged.
                            if (micType == OnMicType.Apply.value) {
                                activity.setOnMicType(OnMicType.Apply)
                                activity.mViewModel.mOnMicType = OnMicType.Apply
                            } else if (micType == OnMicType.Free.value) {
                                activity.setOnMicType(OnMicType.Free)
                                activity.mViewModel.mOnMicType = OnMicType.Free
                            } else if (micType == OnMicType.Invite.value) {
                                activity.setOnMicType(OnMicType.Invite)
                                activity.mViewModel.mOnMicType = OnMicType.Invite
                            }


                        } else if (jsonObject.getInt("Type") == 17) {
                            //更新房间背景
                            val data = jsonObject.getString("data")
                            // The new background URL is stored on the view model's party info
                            // before it is loaded into voiceBg. If partyInfoData is null, only the
                            // image and the chat line change.
                            activity.mViewModel.partyInfoData?.background = data
                            ImageLoader.loadPic(activity, data, activity.mBinding.voiceBg)
                            val cs = activity.getString(R.string.host_change_bg)
                            activity.chatMultipleItemAdapter.addData(
                                ChatMultipleItem(
                                    ChatMultipleItem.ChatType.Text.value,
                                    cs
                                )
                            )
                            activity.mBinding.recycleviewChat.scrollToPosition(activity.chatMultipleItemAdapter.data.size - 1)
                        } else if (jsonObject.getInt("Type") == 18) {
                            //更新房间装扮
                            val data = gson.fromJson(
                                jsonObject.getString("data"), ShopData::class.java
                            )

                            // A theme change stores both the shop ID and the whole ShopData, then
                            // shows the shop's gif as the room background.
                            activity.mViewModel.partyInfoData?.themeId = data.shopId
                            activity.mViewModel.partyInfoData?.shop = data

                            ImageLoader.loadPic(activity, data.gif, activity.mBinding.voiceBg)

                            activity.chatMultipleItemAdapter.addData(
                                ChatMultipleItem(
                                    ChatMultipleItem.ChatType.Text.value,
                                    activity.getString(R.string.host_change_theme)
                                )
                            )

                            activity.mBinding.recycleviewChat.scrollToPosition(activity.chatMultipleItemAdapter.data.size - 1)
                        } else if (jsonObject.getInt("Type") == 19) {
                            //房间上锁/解锁


                            activity.chatMultipleItemAdapter.addData(
                                ChatMultipleItem(
                                    ChatMultipleItem.ChatType.Text.value, if (TextUtils.equals(
                                            jsonObject.getString(
                                                "data"
                                            ), "0"
                                        )
                                    ) activity.getString(R.string.host_unlock_room) else activity.getString(
                                        R.string.host_lock_room
                                    )
                                )
                            )

                            // The line added just above says unlocked only when data is exactly
                            // the string "0"; any other value shows the lock text. This scroll
                            // then brings that line into view.
                            activity.mBinding.recycleviewChat.scrollToPosition(activity.chatMultipleItemAdapter.data.size - 1)
                        } else if (jsonObject.getInt("Type") == 20) {
                            // For Type 20, data holds a single user ID as a string, which toInt
                            // converts before income is refreshed for that one user.
                            val toList =
                                mutableListOf<Int>(jsonObject.getString("data").toInt())
                            activity.partyOnlineIncome(toList)

                        }
                    }
                }
            }
        }


    }

    override fun onIMRecvCustomCommand(roomID: String?, fromUser: ZegoUser?, command: String?) {
        super.onIMRecvCustomCommand(roomID, fromUser, command)
        if (activity.partyId == roomID?.toInt()) {
            // Both fromUser and command are asserted non-null with !!. The sender's userName JSON
            // supplies the avatar and name used for a mic request line.
            val user = ZegoManager.getInstance().jsonToUser(fromUser?.userName!!)
            val jsonObject = JSONObject(command!!)
            if (jsonObject.has("Type")) {
                // Type 9 removes the local user: a toast is shown and the activity finishes.
                if (jsonObject.getInt("Type") == 9) {
                    ToastUtils.showShort(activity.getString(R.string.kick_out_room))
                    activity.finish()
                } else if (jsonObject.getInt("Type") == 6) {

                    // The reply to Type 6 depends on the mode last stored by a Type 15 broadcast.
                    // In Invite mode the user goes up at once to the seat the activity reports in
                    // audioEmpty; in any other mode a HostInviteDialog asks first.
                    if (activity.mViewModel.mOnMicType == OnMicType.Invite) {
                        //自动同意上麦
                        activity.mViewModel.switchPerform(
                            PerformResult(
                                Perform.Up,
                                activity.audioEmpty
                            )
                        )
                    } else {
                        //被邀请上麦
                        HostInviteDialog().show(activity.supportFragmentManager, "HostInviteDialog")
                    }


                } else if (jsonObject.getInt("Type") == 8) {

                    //派对已结束，再见！
                    ToastUtils.showShort(activity.getString(R.string.party_end_action))
                    // After the party-ended toast, only non-audio parties step down with
                    // Perform.Down and seat -1.
                    if (activity.mPartyType != PartyType.AUDIO) {
                        activity.mViewModel.switchPerform(PerformResult(Perform.Down, -1))
                    }
                } else if (jsonObject.getInt("Type") == 4) {
                    //申请音频

                    activity.applyViewer[fromUser!!.userID.toInt()] = fromUser.userID.toInt()
                    // The request badge is worked out again from applyViewer.size right after the
                    // sender's entry is stored. That size is formatted into party_apply_count as a
                    // string.
                    activity.mBinding.tvApplyCount.visibility =
                        if (activity.applyViewer.size == 0) View.GONE else View.VISIBLE
                    activity.mBinding.tvApplyCount.text =
                        java.lang.String.format(
                            activity.getString(R.string.party_apply_count),
                            activity.applyViewer.size.toString()
                        )


                    // micIndex stays -1 unless data is an object with a micIndex. If data exists
                    // but is not a JSON object, getJSONObject throws.
                    var micIndex = -1
                    if (jsonObject.has("data")) {
                        micIndex =
                            if (jsonObject.getJSONObject("data").has("micIndex")) {
                                jsonObject.getJSONObject("data").getInt("micIndex")
                            } else {
                                -1
                            }
                    }


                    // The ApplyMic line keeps the requested seat, or -1, with the requester's ID
                    // so it can be acted on from the feed.
                    val cs = ChatMultipleApplyData(
                        fromUser.userID.toInt(), user.avatar,
                        user.name, micIndex
                    )
                    activity.chatMultipleItemAdapter.addData(
                        ChatMultipleItem(
                            ChatMultipleItem.ChatType.ApplyMic.value, cs
                        )
                    )
                    activity.mBinding.recycleviewChat.scrollToPosition(activity.chatMultipleItemAdapter.data.size - 1)


                } else if (jsonObject.getInt("Type") == 5) {

                    //主播是否同意上麦
                    val type = object : TypeToken<OtherCategoryData<IsAgreeData>>() {}.type
                    // A TypeToken keeps the generic type, so data is parsed as IsAgreeData rather
                    // than as an untyped map.
                    val micApplyAnswer: OtherCategoryData<IsAgreeData> =
                        Gson().fromJson(
                            command, type
                        )

                    // On agreement the user goes up to the seat given in the host's answer,
                    // micApplyAnswer.data.micIndex, which may not be the seat that was asked for.
                    // A refusal only shows a toast.
                    if (micApplyAnswer.data.result) {
                        ToastUtils.showShort(activity.getString(R.string.party_apply_mic_agree))
                        activity.mViewModel.switchPerform(
                            PerformResult(
                                Perform.Up,
                                micApplyAnswer.data.micIndex
                            )
                        )
                    } else {
                        ToastUtils.showShort(activity.getString(R.string.party_apply_mic_refuse))
                    }
                }
            }
        }

    }

    override fun onRoomOnlineUserCountUpdate(roomID: String?, count: Int) {
        super.onRoomOnlineUserCountUpdate(roomID, count)
        // The count is shown without checking the room ID, so it updates for whichever room
        // reports it.
        activity.mBinding.tvOnlineCount.text = count.toString()
    }


    override fun onRemoteSoundLevelUpdate(soundLevels: HashMap<String, Float>?) {
        super.onRemoteSoundLevelUpdate(soundLevels)
        // Levels are keyed by stream ID. Each occupied mic slot whose stream reports a level above
        // 1 animates its AudioAvatar. Empty slots and slots with no bound view are skipped.
        if (activity.mPartyType == PartyType.AUDIO) {

            for ((index, zegoStream) in activity.audioAdapter?.data!!.withIndex()) {
                if (zegoStream != null) {
                    val soundLevel = soundLevels?.get(zegoStream.streamID)
                    if (soundLevel != null && soundLevel > 1f) {
                        activity.audioAdapter?.getViewByPosition(index, R.id.voiceAvatar)
                            ?.let { (it as AudioAvatar).speak() }
                    }
                }
            }
        }

    }

    override fun onCapturedSoundLevelUpdate(soundLevel: Float) {
        super.onCapturedSoundLevelUpdate(soundLevel)

        // The local capture level uses a higher threshold, above 10 rather than above 1. Only
        // non-viewers in audio parties animate the avatar at their own seat, activity.micIndex.
        if (activity.mPartyType == PartyType.AUDIO && activity.mRoleType != RoleType.VIEWER && soundLevel > 10f) {
            activity.audioAdapter?.getViewByPosition(
                activity.micIndex,
                R.id.voiceAvatar
            )?.let { (it as AudioAvatar).speak() }
        }

    }
}
