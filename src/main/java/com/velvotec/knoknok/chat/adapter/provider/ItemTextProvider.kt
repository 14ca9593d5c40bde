/*
 * Binds plain text chat rows from either an RTM message or an item.message. Whether rtmMessage is
 * set decides where both the text and the avatar URL come from, and the result fills either the
 * self bubble or the peer bubble.
 */
package com.velvotec.knoknok.chat.adapter.provider

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.chat.data.ChatProviderMultiEntity
import com.velvotec.knoknok.manger.RtmManager

import de.hdodenhof.circleimageview.CircleImageView

class ItemTextProvider : BaseItemProvider<ChatProviderMultiEntity>() {
    /**
     * View type 1 routes text entries to this provider and its chat_text layout.
     */
    override val itemViewType: Int get() =1
    override val layoutId: Int get() = R.layout.chat_text
    override fun convert(helper: BaseViewHolder, item: ChatProviderMultiEntity) {
        val tvText = helper.getView<TextView>(R.id.tvText)
        val tvSelfText = helper.getView<TextView>(R.id.tvSelfText)
        val ivAvatar = helper.getView<CircleImageView>(R.id.ivAvatar)
        val llSelf = helper.getView<LinearLayout>(R.id.llSelf)
        val llPeer = helper.getView<LinearLayout>(R.id.llPeer)

        // Without an RTM message, the text comes from message.textElem and is null if either is
        // missing. With one, the raw RTM text is passed to RtmManager.getMessageText and that
        // result's text field is shown.
        val text = if (item.rtmMessage==null){
            val message = item.message
            val elem = message?.textElem
            if (message != null && elem != null){
                message.textElem.text
            }else{
                null
            }
        }else{
            val rtmMessage = item.rtmMessage
            val content = rtmMessage?.text
            content?.let { RtmManager.getInstance().getMessageText(it).text }
        }

        val avatarUrl = if (item.rtmMessage==null){
            item.message?.faceUrl
        }else{
            item.avatarUrl
        }

        // The side is chosen only from item.message, so an RTM row that has no message is shown as
        // a peer row. Only peer rows load the avatar.
        if (item.message?.isSelf == true) {
            tvSelfText.text = text
            llSelf.visibility = View.VISIBLE
            llPeer.visibility = View.GONE
        } else {
            tvText.text = text
            llSelf.visibility = View.GONE
            llPeer.visibility = View.VISIBLE
            ImageLoader.loadAvatar(context, avatarUrl, ivAvatar)
        }

    }


}
