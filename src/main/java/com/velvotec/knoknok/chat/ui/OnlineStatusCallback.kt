/*
 * Applies an online-status result to the chat header for the entry whose key parses to the
 * activity's userId. On the UI thread, true shows the active-now text and the avatar border, and
 * false hides the text and removes the border. A null map, entries for other users and failures
 * change nothing.
 */
package com.velvotec.knoknok.chat.ui

import android.view.View
import com.velvotec.knoknok.R
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

class OnlineStatusCallback(private val activity: ChatActivity) :
    ResultCallback<Map<String, Boolean>> {
    override fun onSuccess(p0: Map<String, Boolean>?) {
        // true：在线；false：离线
        if (p0 != null) {
            for ((t, boolean) in p0.entries) {
                if (t.toInt() == activity.userId) {
                    activity.runOnUiThread {
                        if (boolean) {
                            activity.mBinding.tvState.text =
                                activity.getString(R.string.active_now)
                            activity.mBinding.tvState.visibility = View.VISIBLE
                            activity.mBinding.rlAvatar.setBackgroundResource(R.drawable.chat_avatar_border)
                        } else {
                            activity.mBinding.tvState.visibility = View.GONE
                            activity.mBinding.rlAvatar.background = null
                        }
                    }
                }
            }
        }
    }

    override fun onFailure(p0: ErrorInfo?) {
    }
}
