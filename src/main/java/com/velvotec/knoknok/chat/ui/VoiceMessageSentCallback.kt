/*
 * Logs the voice-sent analytics event when a channel message send succeeds; send failures are
 * ignored without logging.
 */
package com.velvotec.knoknok.chat.ui

import com.velvotec.knoknok.common.utils.AnalyticsUtils
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

internal class VoiceMessageSentCallback : ResultCallback<Void> {
    override fun onSuccess(unused: Void?) {
        AnalyticsUtils.logEvent(
            "homepage_voice_send",
            "进入首页_点击头像进入聊天_语音按钮点击_语音发送成功"
        )
    }

    override fun onFailure(errorInfo: ErrorInfo?) {
    }

}
