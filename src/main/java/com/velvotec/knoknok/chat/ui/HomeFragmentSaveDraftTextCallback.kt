/*
 * Stores typed text as the peer part of a user's IM conversation draft, keeping any other fields
 * of an existing JSON draft. onSuccess receives the conversation and either builds a fresh
 * DraftData with InputType.Text or parses the stored one and overwrites its peer type and content.
 * It then writes the JSON back under the conversation ID that IMManager derives from userId.
 */
package com.velvotec.knoknok.chat.ui

import com.google.gson.Gson
import com.velvotec.knoknok.manger.IMManager
import com.orhanobut.logger.Logger
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

class HomeFragmentSaveDraftTextCallback(
    private val text: String,
    private val userId: String
) : V2TIMValueCallback<V2TIMConversation> {

    override fun onSuccess(conversation: V2TIMConversation) {
        // An absent or empty draftText means there is nothing to merge, so a new draft is created
        // instead of parsing.
        if (conversation.draftText == null || conversation.draftText.isEmpty()) {
            // draftText is null，不存在已有草稿内容
            val draftData =
                FriendChatActivity.DraftData(
                    InputType.Text.value,
                    null,
                    FriendChatActivity.DraftContentData("", 0).apply {
                        // The content is constructed with an empty string and 0, and only its
                        // value is then set to text.
                        value = text
                    })
            val draftJson = Gson().toJson(draftData)
            // 设置草稿内容
            V2TIMManager.getConversationManager()
                .setConversationDraft(
                    IMManager.instance.getConversationID(this.userId), draftJson,
                    null
                )
        } else {
            // 获取已有草稿内容
            val draftData =
                Gson().fromJson(
                    conversation.draftText,
                    FriendChatActivity.DraftData::class.java
                )
            // For an existing draft, the peer type is set to text and the content replaced, and
            // other fields stay.
            draftData.peerType = InputType.Text.value
            // For text "hi", peerData becomes a new DraftContentData whose value is "hi"; the
            // previous peerData object is replaced, not edited.
            draftData.peerData = FriendChatActivity.DraftContentData("", 0).apply {
                value = text
            }
            val draftJson = Gson().toJson(draftData)
            // 设置草稿内容
            V2TIMManager.getConversationManager()
                .setConversationDraft(
                    IMManager.instance.getConversationID(this.userId), draftJson,
                    null
                )
        }
    }

    /**
     * A failure reported to this callback is only logged as code**desc, and the draft stays as it
     * was.
     */
    override fun onError(code: Int, desc: String?) {
        Logger.e("$code**$desc")
    }
}
