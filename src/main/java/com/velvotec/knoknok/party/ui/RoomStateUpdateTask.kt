package com.velvotec.knoknok.party.ui

import com.velvotec.knoknok.R
import com.velvotec.knoknok.party.data.ChatMultipleItem
import com.velvotec.knoknok.party.data.ChatMultipleTipData
import com.velvotec.knoknok.party.data.RoleType

/**
 * Delayed task run after a room state update; adds the chat notice messages.
 */
class RoomStateUpdateTask(private val outer: ZegoListener) :
    Runnable {

    override fun run() {
        // The general chat notice is always added first, before any role-specific tip.
        val chatItem = ChatMultipleItem(
            ChatMultipleItem.ChatType.Text.value,
            outer.activity.getString(R.string.party_chat_notice)
        )
        outer.activity.chatMultipleItemAdapter.addData(chatItem)

        // If the current role is not the host, show the microphone tip.
        if (outer.activity.mRoleType !== RoleType.HOST) {
            val data =
                ChatMultipleTipData(
                    R.mipmap.mic_tip,
                    outer.activity.getString(R.string.party_chat_mic_tip)
                )
            val chatItem2 = ChatMultipleItem(
                ChatMultipleItem.ChatType.MicTip.value,
                data
            )
            outer.activity.chatMultipleItemAdapter.addData(chatItem2)
        }

        // Scroll the message list to the end.
        outer.activity.mBinding.recycleviewChat.scrollToPosition(
            outer.activity.chatMultipleItemAdapter.data.size - 1
        )
    }
}
