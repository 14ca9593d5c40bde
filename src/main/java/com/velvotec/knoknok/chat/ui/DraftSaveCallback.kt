/*
 * Saves the local user's unsent input as a conversation draft without losing the peer half. It
 * runs as the result of a conversation fetch. When that draft already holds DraftData JSON, the
 * object is reused with only type and selfData overwritten, then written back. Otherwise a fresh
 * DraftData is stored. The target conversation ID is derived from userId through IMManager.
 */
package com.velvotec.knoknok.chat.ui

import com.google.gson.Gson
import com.velvotec.knoknok.manger.IMManager
import com.orhanobut.logger.Logger
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

class DraftSaveCallback(
    private val inputType: InputType,
    private val selfData: FriendChatActivity.DraftContentData,
    private val userId: String
) : V2TIMValueCallback<V2TIMConversation> {
    override fun onSuccess(conversation: V2TIMConversation) {
        val draftText = conversation.draftText
        if (!draftText.isNullOrEmpty()) {
            // Existing peerData and its peerType are kept; only type and selfData are replaced.
            val data = Gson().fromJson(draftText, FriendChatActivity.DraftData::class.java)
            data.type = inputType.value
            data.selfData = selfData
            val draftStr = Gson().toJson(data)
            // Success logs the saved JSON, failure logs the error code and description.
            V2TIMManager.getConversationManager().setConversationDraft(
                IMManager.getInstance().getConversationID(userId),
                draftStr,
                object : V2TIMCallback {
                    override fun onSuccess() {
                        Logger.e(draftStr)
                    }

                    override fun onError(errorCode: Int, desc: String?) {
                        Logger.e("$errorCode##$desc")
                    }
                }
            )
        } else {
            // No earlier draft, so peerData is null and only this side is stored; the write passes
            // no callback, so its outcome is not logged.
            val d = FriendChatActivity.DraftData(inputType.value, selfData, null)
            val draftStr = Gson().toJson(d)
            V2TIMManager.getConversationManager().setConversationDraft(
                IMManager.getInstance().getConversationID(userId),
                draftStr,
                null
            )
        }
    }

    override fun onError(p0: Int, p1: String?) {
        Logger.e("$p0**$p1")
    }
}
