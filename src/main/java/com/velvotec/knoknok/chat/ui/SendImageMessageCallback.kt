/*
 * Finishes sending a chat image. Once the image message object arrives, a compressed bitmap of the
 * local file becomes its thumbnail. The message is then sent on the activity's channel, and an
 * analytics event is logged on success.
 */
package com.velvotec.knoknok.chat.ui

import androidx.lifecycle.lifecycleScope
import com.velvotec.knoknok.common.utils.AnalyticsUtils
import com.orhanobut.logger.Logger
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmImageMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * takeOrPick selects the analytics event: 0 means a camera photo, and any other value means a
 * gallery pick.
 */
internal class SendImageMessageCallback(private val activity: ChatActivity, private val path: String, private val takeOrPick: Int) :
    ResultCallback<RtmImageMessage> {
    override fun onSuccess(rtmImageMessage: RtmImageMessage?) {
        // Compression runs on the IO dispatcher, so it stays off the main thread.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val bitmap = activity.compressImage(path)
            rtmImageMessage?.thumbnail = bitmap
            activity.channel.sendMessage(rtmImageMessage, object : ResultCallback<Void> {
                override fun onSuccess(unused: Void?) {
                    if (takeOrPick == 0) AnalyticsUtils.logEvent(
                        "homepage_chat_takephoto_send",
                        "进入首页_点击头像进入聊天_拍照按钮点击_照片发送成功"
                    )
                    else AnalyticsUtils.logEvent(
                        "homepage_pic_send",
                        "进入首页_点击头像进入聊天_相册按钮点击_发送照片成功"
                    )
                }

                override fun onFailure(errorInfo: ErrorInfo?) {
                }
            })
        }
    }

    override fun onFailure(errorInfo: ErrorInfo?) {
        Logger.e(errorInfo?.errorDescription!!)
    }
}
