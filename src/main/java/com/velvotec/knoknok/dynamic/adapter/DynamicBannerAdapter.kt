/*
 * Shows a banner of media addresses and decides for each page whether to draw an image or a
 * looping video. MimeTypeUtils.isImage decides the page type: images load into ivCover, and any
 * other address sets up the JzvdStd player and loads the same address as its poster. isMoment
 * switches image scaling between fit-inside and crop. The current field is kept up to date from
 * outside and decides which bound video page starts playing by itself.
 */
package com.velvotec.knoknok.dynamic.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.JZDataSource
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.request.RequestOptions
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.MimeTypeUtils
import com.youth.banner.adapter.BannerAdapter

class DynamicBannerAdapter(val isMoment: Int, datas: MutableList<String>)
    : BannerAdapter<String, DynamicBannerAdapter.BannerViewHolder>(datas) {

    // The real position of the page the banner shows; the page-change listener moves it.
    var current = 0

    /**
     * Each page layout holds both an image view and a video player; binding sets their visibility
     * so only one of them shows.
     */
    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var ivCover: ImageView = view.findViewById(R.id.ivCover)
        var videoView: JzvdStd = view.findViewById(R.id.videoView)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.banner_item_adapter, parent, false)
        return BannerViewHolder(view)
    }

    /**
     * position is compared against current below; data is asserted non-null in both branches.
     */
    override fun onBindView(holder: BannerViewHolder?, data: String?, position: Int, size: Int) {
        if (MimeTypeUtils.isImage(data)) {
            // Both visibility flags are set on every bind because a holder can be reused between
            // image pages and video pages.
            holder?.ivCover?.isVisible = true
            holder?.videoView?.isVisible = false
            // An isMoment of 0 fits the whole image inside the view, and any other value crops it
            // to fill the view. The scaleType and the Glide transform are always set to the same
            // mode.
            if (isMoment == 0) {
                holder?.ivCover?.scaleType = ImageView.ScaleType.CENTER_INSIDE
                Glide.with(holder?.itemView?.context!!)
                    .load(ImageLoader.getImageUrl(data!!))
                    .apply(
                        RequestOptions()
                            .transform(CenterInside())
                    )
                    .into(holder!!.ivCover)
            } else {
                holder?.ivCover?.scaleType = ImageView.ScaleType.CENTER_CROP
                Glide.with(holder?.itemView?.context!!)
                    .load(ImageLoader.getImageUrl(data!!))
                    .apply(
                        RequestOptions()
                            .transform(CenterCrop())
                    )
                    .into(holder!!.ivCover)
            }
        } else {
            holder?.ivCover?.isVisible = false
            holder?.videoView?.isVisible = true
            // The player gets the address through ImageLoader.getImageUrl, the same conversion the
            // image branch uses.
            val jzDataSource = JZDataSource(ImageLoader.getImageUrl(data!!))
            // With looping on, the video restarts when it reaches the end instead of stopping.
            jzDataSource.looping = true
            holder?.videoView?.setUp(jzDataSource, Jzvd.SCREEN_NORMAL)
            // The same converted address is also loaded into the player's poster image view.
            ImageLoader.loadPic(
                holder?.itemView?.context!!,
                ImageLoader.getImageUrl(data),
                holder!!.videoView.posterImageView,
            )
            // Simulates a tap on the start button so the video begins playing as soon as it is
            // bound, on the shown page only: the player is single-instance, and neighbouring or
            // looped-copy pages are bound too.
            if (position == current) holder.videoView.startButton.performClick()
        }
    }

}
