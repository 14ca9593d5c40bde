/*
 * Binds chat rows that share a text-only moment post. The post's text goes into the self or peer
 * bubble according to message.isSelf, and only peer rows load the sender's avatar from faceUrl.
 * Tapping the row opens the text details screen for the post's momentId.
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
import com.velvotec.knoknok.dynamic.ui.DynamicDetailsTxtActivity

import de.hdodenhof.circleimageview.CircleImageView

class ItemDynamicTextProvider:BaseItemProvider<ChatProviderMultiEntity>() {
    override fun convert(helper: BaseViewHolder, item: ChatProviderMultiEntity) {
        val tvText = helper.getView<TextView>(R.id.tvPeerContent)
        val tvSelfText = helper.getView<TextView>(R.id.tvSelfContent)
        val ivAvatar = helper.getView<CircleImageView>(R.id.ivAvatar)
        val llSelf = helper.getView<LinearLayout>(R.id.llSelf)
        val llPeer = helper.getView<LinearLayout>(R.id.llPeer)
        // Only the bubble being shown gets new text. The hidden bubble can keep text from a
        // recycled row, but it stays unseen while its layout is GONE.
        if (item.message?.isSelf == true) {
            tvSelfText.text = item.dynamic?.text
            llSelf.visibility = View.VISIBLE
            llPeer.visibility = View.GONE
        } else {
            tvText.text = item.dynamic?.text
            llSelf.visibility = View.GONE
            llPeer.visibility = View.VISIBLE
            ImageLoader.loadAvatar(context, item.message?.faceUrl, ivAvatar)
        }
    }

    override val layoutId: Int get() =R.layout.chat_dynamic_text
    /**
     * View type 7 routes text-post entries to this provider and its chat_dynamic_text layout.
     */
    override val itemViewType: Int get() = 7
    override fun onClick(helper: BaseViewHolder, view: View, data: ChatProviderMultiEntity, position: Int) {
        super.onClick(helper, view, data, position)
        DynamicDetailsTxtActivity.toDynamicDetailsTxtActivity(context,null,data.dynamic?.momentId)
    }
}
