/*
 * Renders income journal entries with the gold-bean amount, the time from epoch millis as
 * yyyy-MM-dd HH:mm:ss, and a description picked by consumeType. Unlike the other adapters, it
 * takes its starting list through the constructor.
 */
package com.velvotec.knoknok.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ItemIncomeJournalBinding
import com.velvotec.knoknok.mine.data.ConsumeJournalData

/**
 * The given list goes straight to the base adapter's constructor.
 */
class IncomeJournalAdapter(data: MutableList<ConsumeJournalData>) :
    BaseBindingAdapter<ItemIncomeJournalBinding, ConsumeJournalData>(data),
    LoadMoreModule {

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemIncomeJournalBinding {
        return ItemIncomeJournalBinding.inflate(inflater, parent,false)
    }

    override fun convertPlus(binding: ItemIncomeJournalBinding, item: ConsumeJournalData) {
        binding.tvCoins.text = item.goldBean.toString()
        binding.tvTime.text = TimeUtils.millis2String(item.time, "yyyy-MM-dd HH:mm:ss")

        // Each consumeType from 0 to 4 selects its own string resource. Type 0 fills fromUserName,
        // amount and proName; types 1 and 2 fill fromUserName and proName; type 3 fills only
        // fromUserName; type 4 fills nothing. Any other value leaves tvGoldCoins unchanged.
        if(item.consumeType == 0){
            // The argument order must match the placeholder order in party_in_send.
            binding.tvGoldCoins.text = String.format(context.getString(R.string.party_in_send) ,item.fromUserName, item.amount, item.proName)

        }else if(item.consumeType == 1){
            binding.tvGoldCoins.text = String.format(context.getString(R.string.income_first_poke_gift) ,item.fromUserName, item.proName)

        }else if(item.consumeType == 2){
            binding.tvGoldCoins.text = String.format(context.getString(R.string.income_chat_gift) ,item.fromUserName, item.proName)

        }else if(item.consumeType == 3){
            binding.tvGoldCoins.text = String.format(context.getString(R.string.income_chat), item.fromUserName)

        }else if(item.consumeType == 4){
            // This is fixed text, so no item fields are read for this type.
            binding.tvGoldCoins.text = context.getString(R.string.income_auth)
        }
    }
}
