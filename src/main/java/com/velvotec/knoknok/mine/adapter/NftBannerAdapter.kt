/*
 * Feeds NftData items to a com.youth.banner carousel. onCreateHolder inflates
 * nft_banner_item_adapter for each page and wraps it in a BannerViewHolder, and onBindView fills
 * that holder's cover, owner, name and token views from the item at that position.
 */
package com.velvotec.knoknok.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvotec.common.utils.ImageLoader
import com.velvotec.common.utils.StringUtil
import com.velvotec.knoknok.R
import com.velvotec.knoknok.main.data.NftData
import com.youth.banner.adapter.BannerAdapter

class NftBannerAdapter(mData: List<NftData>) :
    BannerAdapter<NftData, NftBannerAdapter.BannerViewHolder>(mData) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.nft_banner_item_adapter, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindView(holder: BannerViewHolder, data: NftData, position: Int, size: Int) {
        ImageLoader.loadRoundImage(holder.ivCover.context, data.url, holder.ivCover,12)
        // The owner_user string resource serves as a format pattern. The wallet text that
        // StringUtil.getShowEthText returns for ethWallet is substituted into its placeholder.
        val string = String.format(holder.tvUse.context.getString(R.string.owner_user),StringUtil.getShowEthText(data.ethWallet))
        holder.tvUse.text = string
        holder.tvName.text = data.name
        holder.tvToken.text = data.tokenStandard

    }

    /**
     * Each holder looks up its four views once, so binding a page only assigns values and never
     * searches the view tree again.
     */
    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivCover: ImageView = itemView.findViewById(R.id.ivCover)
        var tvUse: TextView = itemView.findViewById(R.id.tvUse)
        var tvName: TextView = itemView.findViewById(R.id.tvName)
        var tvToken: TextView = itemView.findViewById(R.id.tvToken)
    }
}
