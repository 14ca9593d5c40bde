/*
 * Binds nullable RankData rows for a ranking list, filling count, rank, user name and avatar in
 * convertPlus2 while convertPlus stays empty. One icon choice, driven by mRankType, applies to
 * every row and is set through setRankType.
 */
package com.velvotec.knoknok.party.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.base.adapter.VBViewHolder
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ItemPartyRankBinding
import com.velvotec.knoknok.party.data.RankData
import com.velvotec.knoknok.party.data.RankType

class RankAdapter : BaseBindingAdapter<ItemPartyRankBinding, RankData?>() {
    /**
     * It is compared against RankType values and stays 0 until setRankType is called.
     */
    private var mRankType = 0

    override fun convertPlus(binding: ItemPartyRankBinding, item: RankData?) {

    }

    override fun convertPlus2(
        holder: VBViewHolder<ItemPartyRankBinding>,
        binding: ItemPartyRankBinding,
        item: RankData?
    ) {
        // Safe calls on a null item or field produce null, and toString then writes the text
        // "null" into the view.
        binding.tvCount.text = item?.count.toString()
        binding.tvRank.text = item?.rank.toString()
        binding.tvName.text = item?.userInfo?.userName.toString()
        ImageLoader.loadAvatar(
            context,
            item?.userInfo?.avatar,  binding.ivAvatar)

        // The Attractive ranking shows the bean icon, and any other type shows the gold wallet
        // icon.
        if (mRankType == RankType.Attractive.value) {
            binding.ivGold.setImageResource(R.mipmap.party_rank_bean)
        } else {
            binding.ivGold.setImageResource(R.mipmap.wallet_gold)
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemPartyRankBinding {
        return ItemPartyRankBinding.inflate(inflater, parent, false)
    }



    /**
     * This only stores the value, so rows already on screen keep their icon until they are bound
     * again.
     */
    fun setRankType(rankType: Int) {
        mRankType = rankType
    }

}
