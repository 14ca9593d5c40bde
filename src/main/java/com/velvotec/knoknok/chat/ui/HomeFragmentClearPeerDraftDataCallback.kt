/*
 * Removes only the peer content from a user's stored IM conversation draft. onSuccess receives the
 * conversation and parses its JSON draft into DraftData. It then nulls peerData and writes the
 * JSON back under the conversation ID that IMManager derives from userId.
 */
package com.velvotec.knoknok.chat.ui

import com.google.gson.Gson
import com.velvotec.knoknok.manger.IMManager
import com.orhanobut.logger.Logger
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

class HomeFragmentClearPeerDraftDataCallback(
    private val userId: String
) : V2TIMValueCallback<V2TIMConversation> {

    override fun onSuccess(conversation: V2TIMConversation) {
        // With no stored draft there is nothing to clear, so nothing is written.
        if (conversation.draftText == null || conversation.draftText.isEmpty()) {
            // draftText is null，不处理已有草稿内容
        } else {
            // 获取已有草稿内容
            val draftData =
                Gson().fromJson(
                    conversation.draftText,
                    FriendChatActivity.DraftData::class.java
                )
            // Only peerData changes; peerType and every other field are written back as parsed,
            // and malformed JSON makes Gson throw before any write.
            draftData.peerData = null
            val draftJson = Gson().toJson(draftData)
            // 设置草稿内容
            V2TIMManager.getConversationManager().setConversationDraft(
                IMManager.instance.getConversationID(this.userId), draftJson,
                null
            )
        }
    }

    override fun onError(code: Int, desc: String?) {
        Logger.e("$code**$desc")
    }
}
