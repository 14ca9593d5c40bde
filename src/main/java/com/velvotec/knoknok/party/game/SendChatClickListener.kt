/*
 * Sends the chat input as a room broadcast. Text that is empty after trimming is rejected with a
 * toast, so whitespace alone never goes out; otherwise it is broadcast as message type 2. Only
 * after the SDK reports success is the message added to the local chat list, the input cleared and
 * the keyboard hidden. A non-zero result shows a failure toast instead and leaves the typed text
 * in place.
 */
package com.velvotec.knoknok.party.game

import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.velvotec.knoknok.R
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.party.data.ChatMultipleChatData
import com.velvotec.knoknok.party.data.ChatMultipleItem
import im.zego.zegoexpress.callback.IZegoIMSendBroadcastMessageCallback

/**
 * 发送按钮
 */
internal class SendChatClickListener(private val activity: AudioGameActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val sequence = activity.mBinding.etInput.text.trim()
        if (TextUtils.isEmpty(sequence) ) {
            ToastUtils.showShort(activity.getString(R.string.party_send_empty))
            return
        }
        activity.mViewModel.sendBroadcastMessage(2, sequence.toString(), object : IZegoIMSendBroadcastMessageCallback {
            override fun onIMSendBroadcastMessageResult(p0: Int, p1: Long) {
                if (p0 == 0) {

                    // Without cached user data nothing is shown locally, even though the broadcast
                    // already succeeded. avatar and userName are asserted non-null here.
                    val cacheData = UserManager.getInstanct().userData ?: return
                    val data = ChatMultipleChatData(
                        cacheData.userId, cacheData.avatar!!, cacheData.userName!!, sequence.toString()
                    )
                    val item = ChatMultipleItem(ChatMultipleItem.ChatType.Chat.value, data)
                    activity.chatAddData(item)
                    activity.mBinding.etInput.setText("")
                    activity.hideInputKeyboard()
                } else {
                    ToastUtils.showShort(activity.getString(R.string.fail))
                }
            }
        })
    }
}
