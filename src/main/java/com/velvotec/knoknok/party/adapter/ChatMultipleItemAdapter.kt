/*
 * Renders the party room's chat feed, where each ChatMultipleItem's type value selects one of six
 * row layouts registered in init. The base adapter inflates the layout mapped to that value.
 * convert then switches on the same view type and fills the row: chat, apply-mic and gift rows
 * read their own nested payload, while notice and text rows use the item's content and colorRes.
 * Taps on the avatar, ignore and agree views are not handled here; they are reported through the
 * base adapter's child-click listener.
 */
package com.velvotec.knoknok.party.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.party.data.ChatMultipleItem
import com.velvotec.knoknok.party.data.ChatMultipleItem.ChatType
import de.hdodenhof.circleimageview.CircleImageView

class ChatMultipleItemAdapter : BaseMultiItemQuickAdapter<ChatMultipleItem, BaseViewHolder>() {

    /**
     * Every ChatType value carried by an item needs a layout registered here. The child-click ids
     * apply to any row whose layout contains those views.
     */
    init {
        addItemType(ChatType.Chat.value, R.layout.chat_item_chat_view)
        addItemType(ChatType.ApplyMic.value, R.layout.chat_item_apply_view)
        addItemType(ChatType.Gift.value, R.layout.chat_item_gifts_view)
        addItemType(ChatType.Text.value, R.layout.chat_item_text)
        addItemType(ChatType.Notice.value, R.layout.chat_item_nitice)
        addItemType(ChatType.MicTip.value, R.layout.chat_item_mictip_view)
        addChildClickViewIds(R.id.iv_avatar)
        addChildClickViewIds(R.id.tv_ignore)
        addChildClickViewIds(R.id.tv_agree)

    }


    /**
     * The views looked up in each branch must exist in the layout registered in init for that
     * type.
     */
    override fun convert(helper: BaseViewHolder, item: ChatMultipleItem) {
        when (helper.itemViewType) {
            ChatType.MicTip.value -> {
                val ivCover = helper.getView<ImageView>(R.id.iv_cover)
                val tvContent = helper.getView<TextView>(R.id.tv_content)
                val tvName = helper.getView<TextView>(R.id.tvName)
                // Mic tip rows use a fixed bundled image and a fixed title; only the content text
                // comes from the item.
                Glide.with(context).load(R.mipmap.mic_tip)
                    .into(ivCover)
                tvContent.text = item.chatMultipleTipData?.content

                tvName.text = context.getString(R.string.little_tip)
            }

            ChatType.Chat.value -> {
                val ivAvatar = helper.getView<CircleImageView>(R.id.iv_avatar)
                val tvContent = helper.getView<TextView>(R.id.tv_content)
                val tvName = helper.getView<TextView>(R.id.tvName)
                // If chatMultipleChatData is null, every field here gets null, and the name and
                // content text come out empty.
                ImageLoader.loadAvatar(context, item.chatMultipleChatData?.avatar, ivAvatar)
                tvName.text = item.chatMultipleChatData?.nickname
                tvContent.text = item.chatMultipleChatData?.content
            }

            ChatType.ApplyMic.value -> {
                val ivAvatar = helper.getView<CircleImageView>(R.id.iv_avatar)
                val tvContent = helper.getView<TextView>(R.id.tv_content)
                val tvName = helper.getView<TextView>(R.id.tvName)
                ImageLoader.loadAvatar(context, item.chatMultipleApplyData?.avatar, ivAvatar)
                tvName.text = item.chatMultipleApplyData?.nickname
                // Apply rows have no message text of their own and show a fixed request string.
                tvContent.text = context.getString(R.string.party_chat_apply_mic)
            }

            ChatType.Gift.value -> {
                val ivAvatar = helper.getView<CircleImageView>(R.id.iv_avatar)
                val ivGift = helper.getView<ImageView>(R.id.iv_gift)
                val tvContent = helper.getView<TextView>(R.id.tv_content)
                val tvCount = helper.getView<TextView>(R.id.tv_count)
                val tvName = helper.getView<TextView>(R.id.tvName)
                tvName.text = item.chatMultipleGiftsData?.nickname
                ImageLoader.loadAvatar(context, item.chatMultipleGiftsData?.avatar, ivAvatar)
                ImageLoader.loadPic(context, item.chatMultipleGiftsData?.giftData?.icon, ivGift)
                // For a count of 5, the label reads X5.
                tvCount.text = "X" + item.chatMultipleGiftsData?.count.toString()
                // The recipient's nickname is appended directly to the localized send string, with
                // no separator added.
                tvContent.text = context.getString(R.string.party_gifts_send) + item.chatMultipleGiftsData?.toNickname
            }

            ChatType.Notice.value -> {
                val tv = helper.getView<TextView>(R.id.tv_notice)
                // A colorRes of zero skips the color change; any other value is resolved as a
                // color resource.
                if (item.colorRes != 0) tv.setTextColor(ContextCompat.getColor(context, item.colorRes))
                tv.text = item.content
            }

            // Text rows are bound the same way as notice rows, through the tv_notice id in their
            // own layout.
            ChatType.Text.value -> {
                val tv = helper.getView<TextView>(R.id.tv_notice)
                if (item.colorRes != 0) tv.setTextColor(ContextCompat.getColor(context, item.colorRes))
                tv.text = item.content
            }

        }
    }

    /**
     * Only delegates; the base class ends up calling convert for the row.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {

        super.onBindViewHolder(holder, position)
    }


}
