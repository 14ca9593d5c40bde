/*
 * Restores a conversation's saved draft into the chat screen once the IM SDK returns the
 * conversation. The draft string is parsed as DraftData JSON with two halves. peerData is either
 * appended to the message list as an input-state text item or handed to the activity as a sound
 * item. selfData refills the local input as text, an image preview or a recorded sound. Every
 * result is written straight into the passed activity's fields, adapter and binding, so these must
 * exist before this callback fires; errors are only logged.
 */
package com.velvotec.knoknok.chat.ui

import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.velvotec.knoknok.R
import com.velvotec.knoknok.chat.data.ChatProviderMultiEntity
import com.velvotec.knoknok.chat.data.ItemSoundData
import com.velvotec.knoknok.manger.AgoraTextMessageType
import com.velvotec.knoknok.manger.RtmManager
import com.orhanobut.logger.Logger
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMValueCallback
import java.io.File

class DraftLoadCallback(
    internal val activity: FriendChatActivity
) : V2TIMValueCallback<V2TIMConversation> {
    override fun onSuccess(conversation: V2TIMConversation) {
        val draftText = conversation.draftText
        // Logs the raw draft, or an empty string when there is none.
        Logger.e(draftText ?: "")
        if (!draftText.isNullOrEmpty()) {
            // The draft text is JSON written by DraftSaveCallback; peerType decides how peerData
            // is read and type how selfData is read.
            val data = Gson().fromJson(draftText, FriendChatActivity.DraftData::class.java)
            data.peerData?.let {
                // A text peer draft becomes a new item of itemType 1 carrying an RTM text message
                // built from the stored value, marked isInput, and the list then scrolls to the
                // end.
                if (data.peerType == InputType.Text.value) {
                    val d = ChatProviderMultiEntity()
                    d.itemType = 1
                    d.rtmMessage =
                        RtmManager.getInstance().createMessage(
                            AgoraTextMessageType.Text,
                            data.peerData?.value
                        )
                    d.isInput = true
                    d.avatarUrl = activity.userAvatar
                    activity.adapter.addData(d)
                    activity.smoothScrollToBottom()
                } else if (data.peerType == InputType.Sound.value) {
                    // A sound peer draft keeps its value as the sound reference; the duration
                    // falls back to 0 when missing.
                    val soundData = ItemSoundData(
                        data.peerData?.value!!,
                        data.peerData?.sendSoundDuration ?: 0
                    )
                    activity.setChatRtmSoundData(
                        soundData
                    )
                }
            }
            data.selfData?.let {
                // Called with the current inputType before the branch below switches it.
                activity.setInputType(activity.inputType)
                if (data.type == InputType.Text.value) {
                    activity.inputType = InputType.Text
                    activity.mBinding.etInput.setText(it.value)
                } else if (data.type == InputType.Image.value) {
                    activity.inputType = InputType.Image
                    activity.sendImagePath = it.value
                    // The preview is loaded from the restored local path, fitted center-inside,
                    // then given corners rounded by 8.
                    Glide.with(activity)
                        .asBitmap()
                        .load(Uri.fromFile(File(activity.sendImagePath)))
                        .apply(
                            RequestOptions().transform(
                                CenterInside(), RoundedCorners(
                                    8
                                )
                            )
                        )
                        .into(SendImageTarget(this))
                } else if (data.type == InputType.Sound.value) {
                    activity.inputType = InputType.Sound
                    activity.sendSoundPath = it.value
                    activity.sendSoundDuration = it.sendSoundDuration
                    // The stored duration is shown after integer division by 1000, so 4500
                    // displays as "4".
                    activity.mBinding.tvDuration.text = "${activity.sendSoundDuration / 1000}"
                    activity.mBinding.ivPlay.setImageResource(
                        R.mipmap.chat_audio_self_play
                    )
                }
            }
        }

    }

    override fun onError(p0: Int, p1: String?) {
        Logger.e("$p0**$p1")
    }


}
