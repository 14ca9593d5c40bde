/*
 * Turns edits in the chat input into RTM signals through activity.sendMessage. Non-blank text is
 * sent as Text. A single Clear is sent when the text empties while isClearEdit is set. Every edit
 * also restarts a 2-second timer in activity.endInputJob, so EndInputting is sent only after 2 s
 * without change.
 */
package com.velvotec.knoknok.chat.ui

import android.text.Editable
import android.text.TextWatcher
import com.velvotec.knoknok.manger.AgoraTextMessageType
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InputTextWatcher(
    private val activity: FriendChatActivity
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        val trimStr = s?.toString()?.trim()
        // Blank after trimming, e.g. "   ", counts as empty.
        if(trimStr.isNullOrEmpty()) {
            if(activity.isClearEdit) {
                activity.isClearEdit = false
                activity.sendMessage(AgoraTextMessageType.Clear, "")
            }
        } else {
            // The untrimmed text is sent.
            activity.sendMessage(AgoraTextMessageType.Text, s?.toString())
        }

        activity.endInputJob?.cancel()
        activity.endInputJob = GlobalScope.launch {
            delay(2000L)
            //停止输入
            activity.sendMessage(AgoraTextMessageType.EndInputting, "")
            cancel()
        }
    }


}
