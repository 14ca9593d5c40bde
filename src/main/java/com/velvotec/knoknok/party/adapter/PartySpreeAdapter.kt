/*
 * Fills each row of a lottery prize list with the item's worth text and its gift icon. It also
 * shows a day-count label only when timeLimit is positive. Both methods override hooks of the base
 * binding adapter, which is handed the list given to the constructor.
 */
package com.velvotec.knoknok.party.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ItemPartySpreeBinding
import com.velvotec.knoknok.party.data.LotteryData

class PartySpreeAdapter(data: MutableList<LotteryData>) : BaseBindingAdapter<ItemPartySpreeBinding, LotteryData>(
    data
) {
    override fun convertPlus(binding: ItemPartySpreeBinding, item: LotteryData) = binding.run {
        tvName.text=item.worth
        ImageLoader.loadPic(context,item.gift.icon,ivCover)
        // A timeLimit of zero or below hides the label, and a timeLimit of 3 puts "3" into the
        // how_day format string.
        if (item.timeLimit > 0) {
            val text = context.getString(R.string.how_day)
            tvDay.text = String.format(text, item.timeLimit.toString())
            tvDay.visibility = View.VISIBLE
        } else {
            tvDay.visibility = View.GONE
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemPartySpreeBinding=ItemPartySpreeBinding.inflate(inflater,parent,false)

}
