/*
 * Stores peer content of a given input type in a user's IM conversation draft, merging it with any
 * JSON draft already saved there. onSuccess receives the conversation and either builds a new
 * DraftData or updates the parsed one. It then writes the result back as JSON under the
 * conversation ID that IMManager derives from userId.
 */
package com.velvotec.knoknok.chat.ui

import com.google.gson.Gson
import com.velvotec.knoknok.manger.IMManager
import com.orhanobut.logger.Logger
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

class HomeFragmentSaveDraftDataCallback(
    private val type: InputType,
    private val contentData: FriendChatActivity.DraftContentData,
    private val userId: String
) : V2TIMValueCallback<V2TIMConversation> {

    override fun onSuccess(conversation: V2TIMConversation) {
        // A null or empty draftText means no draft exists, so a new DraftData is built from
        // type.value and contentData instead of parsing.
        if (conversation.draftText == null || conversation.draftText.isEmpty()) {
            // draftText is null，不存在已有草稿内容
            val draftData = FriendChatActivity.DraftData(type.value, null, contentData, type.value)
            // setConversationDraft gets a null callback in both branches, so the result of the
            // write is not observed here.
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
            // For an existing draft, the peer type and content are replaced and every other field
            // is kept.
            draftData.peerType = type.value
            // Malformed draftText makes Gson throw before this point, so setConversationDraft is
            // then never reached.
            draftData.peerData = contentData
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
     * When this callback reports an error, it is only logged as code**desc and no draft is
     * written.
     */
    override fun onError(code: Int, desc: String?) {
        Logger.e("$code**$desc")
    }
}
