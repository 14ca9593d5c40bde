/*
 * Feeds a banner carousel with BannerVipData pages. onCreateHolder inflates open_vip_banner for
 * each holder, and the holder looks up its three views once. onBindView then fills them with the
 * page's image resource, title and description.
 */
package com.velvotec.knoknok.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvotec.knoknok.R
import com.velvotec.knoknok.mine.data.BannerVipData
import com.youth.banner.adapter.BannerAdapter

class BannerVipAdapter(data:MutableList<BannerVipData>):BannerAdapter<BannerVipData, BannerVipAdapter.BannerViewHolder>(data){

    /**
     * Caches the view lookups so that binding a page does not repeat findViewById.
     */
    class BannerViewHolder(itemView:View):RecyclerView.ViewHolder(itemView){
        val ivCover: ImageView = itemView.findViewById(R.id.ivCover)
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val tvDes: TextView = itemView.findViewById(R.id.tvDes)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.open_vip_banner,parent,false)
        return BannerViewHolder(view)
    }

    override fun onBindView(holder: BannerViewHolder, data: BannerVipData, position: Int, size: Int) {
        // image is taken as a drawable resource id, not as a URL.
        holder.ivCover.setImageResource(data.image)
        holder.tvTitle.text = data.title
        holder.tvDes.text = data.des
    }


}
