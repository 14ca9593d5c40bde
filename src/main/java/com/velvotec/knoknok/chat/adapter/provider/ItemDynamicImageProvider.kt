/*
 * Binds chat rows that share a moment post with media. It picks the self or peer bubble from
 * message.isSelf and loads the post's mediaCover into that bubble with 8-pixel rounded corners. A
 * play marker on the same side appears when MimeTypeUtils reports the cover as video. Only peer
 * rows load the sender's avatar. Tapping the row opens the details screen for the post's momentId.
 */
package com.velvotec.knoknok.chat.adapter.provider

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.chat.data.ChatProviderMultiEntity
import com.velvotec.knoknok.common.utils.MimeTypeUtils
import com.velvotec.knoknok.dynamic.ui.DynamicDetailsActivity

import de.hdodenhof.circleimageview.CircleImageView

class ItemDynamicImageProvider:BaseItemProvider<ChatProviderMultiEntity>() {
    override fun convert(helper: BaseViewHolder, item: ChatProviderMultiEntity) {
        val showImage = helper.getView<AppCompatImageView>(R.id.ivImage)
        val selfImage = helper.getView<AppCompatImageView>(R.id.ivSelfImage)
        val videoSelf = helper.getView<ImageView>(R.id.videoSelf)
        val videoPeer = helper.getView<ImageView>(R.id.videoPeer)
        val ivAvatar = helper.getView<CircleImageView>(R.id.ivAvatar)
        val llSelf = helper.getView<RelativeLayout>(R.id.llSelf)
        val llPeer = helper.getView<LinearLayout>(R.id.llPeer)
        // A null message or a null isSelf counts as a peer row, so the peer bubble is the one
        // shown.
        if (item.message?.isSelf == true) {
            llSelf.visibility = View.VISIBLE
            llPeer.visibility = View.GONE

        } else {
            llSelf.visibility = View.GONE
            llPeer.visibility = View.VISIBLE
        }

        if (item.message?.isSelf == true) {
                ImageLoader.loadRoundImage(context, item.dynamic?.mediaCover, selfImage, 8)
                llSelf.visibility = View.VISIBLE
                llPeer.visibility = View.GONE
                // Only the marker on the visible side is updated on each bind; the other side's
                // marker sits inside a layout that is GONE.
                videoSelf.visibility = if (MimeTypeUtils.isVideo(item.dynamic?.mediaCover)){
                    View.VISIBLE
                } else {
                    View.GONE
                }

        }else{
            ImageLoader.loadRoundImage(context, item.dynamic?.mediaCover,showImage,8)
            llSelf.visibility = View.GONE
            llPeer.visibility = View.VISIBLE
            ImageLoader.loadAvatar(context, item.message?.faceUrl, ivAvatar)
            videoPeer.visibility = if (MimeTypeUtils.isVideo(item.dynamic?.mediaCover)){
                View.VISIBLE
            } else {
                View.GONE
            }
        }

    }

    override val layoutId: Int get() = R.layout.chat_dynamic_image
    /**
     * View type 8 is the key the multi-type adapter uses to route matching entries to this
     * provider and its chat_dynamic_image layout.
     */
    override val itemViewType: Int get() = 8
    override fun onClick(helper: BaseViewHolder, view: View, data: ChatProviderMultiEntity, position: Int) {
        super.onClick(helper, view, data, position)
        // When dynamic is missing, momentId is null and is handed on to the details screen
        // unchanged.
        DynamicDetailsActivity.toDynamicDetailsActivity(context,null,data.dynamic?.momentId)
    }
}
