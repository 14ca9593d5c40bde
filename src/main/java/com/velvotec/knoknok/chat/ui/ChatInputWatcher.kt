/*
 * Reacts to edits in the chat input: it shows how many of 160 characters remain and sends the
 * whole text as a Text message after each edit, unless the edit came from restoring saved input.
 * It also sends EndInputting two seconds after the latest edit.
 */
package com.velvotec.knoknok.chat.ui

import android.text.Editable
import android.text.TextWatcher
import com.velvotec.knoknok.manger.AgoraTextMessageType
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChatInputWatcher(private val activity: ChatActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val length = s?.length!!
        // For example, 25 characters show 135, and text longer than 160 shows a negative count.
        activity.mBinding.rootKeyBoard.setTextCount((160 - length).toString())
    }

    @OptIn(DelicateCoroutinesApi::class)
    override fun afterTextChanged(s: Editable?) {
        //如果是恢复输入框内容，直接返回
        if (activity.isInputContent) {
            // The flag is cleared here, so only the one edit caused by the restore is skipped.
            activity.isInputContent = false
            return
        }
        if (s != null) {
            //发送文本消息
            activity.sendMessage(AgoraTextMessageType.Text, s.toString())
            activity.saveInputContent()
        }
        //2秒后发送结束输入的通知
        activity.endInputJob?.cancel()
        activity.endInputJob = GlobalScope.launch(Dispatchers.IO) {
            delay(2000)
            activity.sendMessage(AgoraTextMessageType.EndInputting, "")
            cancel()
        }
    }
}
