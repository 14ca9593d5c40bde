/*
 * Handles the result of downloading a peer's image to chatImagePath. On success it stores the path
 * on the activity, then on the UI thread shows the file in the peer image view with a corner value
 * of 6 and applies the Image UI change. A failure is only logged.
 */
package com.velvotec.knoknok.chat.ui

import android.net.Uri
import com.velvotec.common.utils.ImageLoader
import com.orhanobut.logger.Logger
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import java.io.File

class ImageMessageCallback(
    private val activity: ChatActivity,
    private val chatImagePath: String,
) : ResultCallback<Void?> {
    override fun onSuccess(p0: Void?) {
        activity.receivedImagePath = chatImagePath
        activity.runOnUiThread {
            val uri = Uri.fromFile(File(chatImagePath))
            ImageLoader.loadRoundImage(
                activity,
                uri,
                activity.mBinding.ivChatPeer,
                6
            )
            activity.receivedUiChange(ChatActivity.UiChangeType.Image)
        }
    }

    override fun onFailure(p0: ErrorInfo?) {
        Logger.e("${p0?.errorDescription}")
    }
}
