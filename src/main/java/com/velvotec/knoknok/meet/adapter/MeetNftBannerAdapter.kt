/*
 * Supplies banner pages whose description is a tip followed by a highlighted "more" link. The text
 * comes from two string resources, not from the page's data string, so every page shows the same
 * text. Holders cache their view lookups once per inflated layout, and each bind rebuilds the
 * spannable so that only the second resource is coloured.
 */
package com.velvotec.knoknok.meet.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvotec.knoknok.R
import com.youth.banner.adapter.BannerAdapter

class MeetNftBannerAdapter(data: MutableList<String>) :
    BannerAdapter<String, MeetNftBannerAdapter.BannerViewHolder>(data) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.banner_meet_nft_item_adapter, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindView(
        holder: BannerViewHolder?,
        data: String?,
        position: Int,
        size: Int
    ) {
        // A null holder has nothing to bind into, so the call returns early.
        if (holder == null) {
            return
        }
        val str1 = holder.tvDesc.context.getString(R.string.mic_nft_tip)
        val str2 = holder.tvDesc.context.getString(R.string.more)
        val strTotal = str1 + " " + str2
        val spannableString = SpannableString(strTotal)
        val colorSpan = ForegroundColorSpan(Color.parseColor("#00F4F3"))
        // The +1 skips the joining space; if str1 has 10 characters and str2 has 4, the colour
        // covers indices 11 to 15, exactly str2.
        val startIndex = str1.length + 1
        val endIndex = startIndex + str2.length
        // Flag 0 sets no explicit span inclusivity; the string is not edited afterwards.
        spannableString.setSpan(colorSpan, startIndex, endIndex, 0)
        holder.tvDesc.text = spannableString
    }

    /**
     * Both views are found once when the holder is created and then reused on every bind.
     */
    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivCover: ImageView = itemView.findViewById(R.id.ivCover)
        var tvDesc: TextView = itemView.findViewById(R.id.tvDesc)
    }
}
