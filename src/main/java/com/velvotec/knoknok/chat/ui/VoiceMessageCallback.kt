/*
 * Handles the result of downloading a peer's voice message. On success it records the path, then
 * on the UI thread applies the Voice UI change and calls getVoiceTotalTime(false). A failure is
 * logged with its description.
 */
package com.velvotec.knoknok.chat.ui

import com.orhanobut.logger.Logger
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

class VoiceMessageCallback(
    private val activity: ChatActivity,
    private val chatVoicePath: String,
) :
    ResultCallback<Void?> {
    override fun onSuccess(p0: Void?) {
        activity.receivedVoicePath = chatVoicePath
        activity.runOnUiThread {
            //消息接受成功，立即改变ui
            activity.receivedUiChange(ChatActivity.UiChangeType.Voice)
            activity.getVoiceTotalTime(false)
        }
    }

    override fun onFailure(p0: ErrorInfo?) {
        Logger.e("downloadMediaToFile-onFailure${p0?.errorDescription}")
    }
}
