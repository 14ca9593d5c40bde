package com.velvotec.knoknok.chat.ui

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.velvotec.knoknok.R
import com.velvotec.knoknok.chat.AudioPlayer
import com.velvotec.knoknok.chat.ChatViewModel
import com.velvotec.knoknok.chat.data.ItemSoundData
import com.velvotec.knoknok.chat.listener.MyRtmChannelListener
import com.velvotec.knoknok.common.utils.PathUtils
import com.velvotec.knoknok.databinding.ActivityFriendChatBinding
import com.velvotec.knoknok.manger.AgoraTextMessageType
import com.velvotec.knoknok.manger.RtmManager
import com.orhanobut.logger.Logger
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmFileMessage
import io.agora.rtm.RtmImageMessage
import io.agora.rtm.RtmMessage
import io.agora.rtm.RtmRequestId
import org.koin.androidx.viewmodel.ext.android.viewModel

class FriendChatActivity : AppCompatActivity() {

    //对方是否在频道中
    var isInChannel = true

    //消息数据播放语音
    var chatRtmSoundData: ItemSoundData? = null

    //接收方id
    var userId = 0

    val mBinding: ActivityFriendChatBinding by inflate()
    private val mViewModel: ChatViewModel by viewModel()

    private inner class UserOnlineStatusCallback : ResultCallback<Map<String, Boolean>> {
        override fun onSuccess(onlineStatus: Map<String, Boolean>?) {
            if (onlineStatus != null) {
                for ((key, value) in onlineStatus.entries) {
                    // Peer ids are sent to the query as strings, so each key is parsed back to
                    // compare with userId. A key that is not a number throws NumberFormatException
                    // here.
                    if (key.toInt() == userId) {
                        // The SDK calls back off the main thread, so the view update is posted to
                        // the UI thread.
                        runOnUiThread(OnlineStatusRunnable(value))
                    }
                }
            }
        }

        // When the query fails, the status shown stays as it was.
        override fun onFailure(errorInfo: ErrorInfo?) {}
    }

    //UI操作
    private inner class OnlineStatusRunnable(val value:Boolean):Runnable{
        override fun run() {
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

    //查询对方在线状态
    private fun getUserOnlineStatus() {
        // Only the one peer in userId is queried. The result arrives later in
        // UserOnlineStatusCallback.
        RtmManager.getInstance().rtmClient.queryPeersOnlineStatus(
            mutableSetOf(userId.toString()),
            UserOnlineStatusCallback()
        )
    }

    //显示自己的状态
    private fun showSelfImg(url: String?) {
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
                    // Keeps the bitmap's aspect ratio at a fixed width of 125dp: a 400x600 bitmap
                    // at 125dp = 375px on a 3x screen gives a height of 600*375/400 = 562px. The
                    // multiplication comes before the division so integer division does not round
                    // the ratio down to 0 or 1.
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
            runOnUiThread(MessageRunnable(message))
        }

        override fun onImageMessageReceived(
            rtmImageMessage: RtmImageMessage?,
            member: RtmChannelMember?
        ) {
            runOnUiThread(ImageMessageRunnable(rtmImageMessage))
        }

        override fun onFileMessageReceived(message: RtmFileMessage?, member: RtmChannelMember?) {
            // The voice file path comes from the media id, so the same id always maps to the same
            // local file.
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
            RtmManager.getInstance()
                .getMessageText(message?.text!!)
                .let { messageText ->

                    when (messageText.type) {
                        AgoraTextMessageType.Text.value -> {
                            // An empty text message acts like a Clear and wipes the last shown
                            // message instead of showing a blank one.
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
            // The image message is shown at once. The file download below only stores a local
            // copy, and its success callback does nothing.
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

    //清除上一条Rtm发送的消息
    private fun clearLastData() {
        mBinding.translationLayout.reset()
    }

    //设置聊天板数据
    private fun setChatRtmData(message: RtmMessage?) {
        mBinding.translationLayout.setMessage(message)
    }

    //语音下载完成后更新语音数据
    private inner class FileDownloadCallback(private val chatVoicePath:String): ResultCallback<Void>{
        override fun onSuccess(p0: Void?) {
            // The duration in milliseconds is turned into whole seconds, rounding down: 2999 ms
            // becomes 2. This runs on the callback thread before anything is posted to the UI.
            val playDuration = (AudioPlayer.getInstance().getDuration(chatVoicePath) / 1000).toInt()
            runOnUiThread {
                // Only the newest voice message is kept. Each completed download replaces the
                // previous chatRtmSoundData.
                chatRtmSoundData = ItemSoundData(chatVoicePath, playDuration)
            }
        }

        override fun onFailure(p0: ErrorInfo?) {
            Logger.e("downloadMediaToFile-onFailure${p0?.errorDescription}")
        }
    }
}
