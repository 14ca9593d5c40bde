/*
 * After the RTM SDK creates an image message for a local file, fills in its thumbnail bytes and
 * size from activity.compressImage and sends it to activity.userId. The work runs on the IO
 * dispatcher in the activity's lifecycleScope, and creation failure is ignored.
 */
package com.velvotec.knoknok.chat.ui

import androidx.lifecycle.lifecycleScope
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmImageMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RtmImageSendCallback(
    private val activity: FriendChatActivity,
    private val path: String
) : ResultCallback<RtmImageMessage> {
    override fun onSuccess(rtmImageMessage: RtmImageMessage) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val data = activity.compressImage(path)
            rtmImageMessage.thumbnail = data.byte
            rtmImageMessage.height = data.height
            rtmImageMessage.width = data.width
            activity.sendRtmCreateMessage(activity.userId.toString(), rtmImageMessage)
        }
    }

    override fun onFailure(errorInfo: ErrorInfo?) {
    }
}
