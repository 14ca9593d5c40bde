/*
 * Binds one row per party in a guild's party record, with the party name, the formatted duration,
 * the gold-bean income, and a creation timestamp followed by a join or create label.
 */
package com.velvotec.knoknok.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.module.LoadMoreModule
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.TimeUtils
import com.velvotec.knoknok.databinding.ItemGuildPartyDetailsBinding
import com.velvotec.knoknok.mine.data.GuildPartyDetails

/**
 * 公会派对详情
 */
class GuildPartyDetailsAdapter : BaseBindingAdapter<ItemGuildPartyDetailsBinding, GuildPartyDetails>(), LoadMoreModule {

    override fun convertPlus(binding: ItemGuildPartyDetailsBinding, item: GuildPartyDetails) {
        binding.tvTitle.text = item.partyName

        // TimeUtils here is the app's own helper. The blankj TimeUtils is written fully qualified
        // below because the two names clash.
        binding.tvTime.text = TimeUtils.partyTime(item.duration)

        // goldBean is turned into a String first, so income_bean must use a %s placeholder.
        binding.tvMoney.text = String.format(context.getString(R.string.income_bean), item.goldBean.toString())

        // isOwner == 1 gets the "join" label, and any other value gets "create".
        val type = if (item.isOwner == 1) context.getString(R.string.join) else context.getString(R.string.create)

        // createTime is read as epoch milliseconds, and yy gives a two-digit year.
        val time = com.blankj.utilcode.util.TimeUtils.millis2String(item.createTime, "yy.MM.dd HH:mm:ss")

        binding.tvCreateTime.text = "$time $type"
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemGuildPartyDetailsBinding {
        return ItemGuildPartyDetailsBinding.inflate(inflater, parent, false)
    }
}
