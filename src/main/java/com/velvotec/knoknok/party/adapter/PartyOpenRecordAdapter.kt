/*
 * Renders the paged box-opening history. Each row gets its position starting at 1, the formatted
 * open time, a one-draw or ten-draw label, and its prizes one per line. Binding happens in
 * convertPlus2, which also receives the view holder needed for the position.
 */
package com.velvotec.knoknok.party.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.base.adapter.VBViewHolder
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ItemPartyBoxRecordBinding
import com.velvotec.knoknok.party.data.BoxRecordData

class PartyOpenRecordAdapter() :
    BaseBindingAdapter<ItemPartyBoxRecordBinding, BoxRecordData>(),
    LoadMoreModule {

    override fun convertPlus(binding: ItemPartyBoxRecordBinding, item: BoxRecordData) {

    }

    override fun convertPlus2(
        holder: VBViewHolder<ItemPartyBoxRecordBinding>,
        binding: ItemPartyBoxRecordBinding,
        item: BoxRecordData,
    ) {
        // adapterPosition is 0-based, so the first row shows "1".
        binding.tvNum.text = (holder.adapterPosition + 1).toString()
        // openTime is read as epoch milliseconds and shown like 2023.01.05 14:03:09 in the device
        // time zone.
        binding.tvTime.text = TimeUtils.millis2String(item.openTime, "yyyy.MM.dd HH:mm:ss")
        // Only times equal to 1 counts as a single draw; any other value gets the ten-draw label.
        if (item.times == 1) {
            binding.tvType.text = context.getString(R.string.one_prize)
        } else {
            binding.tvType.text = context.getString(R.string.ten_prize)
        }
        val sp = StringBuilder()
        // A newline goes before every entry except the first, so two records read "A×2\nB×1". An
        // empty recordList leaves the name blank.
        item.recordList.forEachIndexed { index, record ->
            if (index == 0) {
                sp.append("${record.gift.name}\u00D7${record.giftQuantity}")
            } else {
                sp.append("\n${record.gift.name}\u00D7${record.giftQuantity}")
            }
        }
        binding.tvName.text = sp.toString()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ItemPartyBoxRecordBinding {
        return ItemPartyBoxRecordBinding.inflate(inflater, parent, false)
    }
}
