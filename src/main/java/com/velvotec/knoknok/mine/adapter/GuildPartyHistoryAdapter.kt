/*
 * A minimal adapter whose items are ready-made strings, each written straight into the row's time
 * text. Paging comes from LoadMoreModule, and no child views are registered for clicks.
 */
package com.velvotec.knoknok.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.module.LoadMoreModule
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.knoknok.databinding.ItemGuildPartyHistoryBinding

/**
 * 公会派对历史
 */
class GuildPartyHistoryAdapter : BaseBindingAdapter<ItemGuildPartyHistoryBinding, String>(), LoadMoreModule {

    /**
     * Callers must pass display-ready text, since nothing is formatted here.
     */
    override fun convertPlus(binding: ItemGuildPartyHistoryBinding, item: String) {
        binding.tvTime.text = item
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemGuildPartyHistoryBinding {
        return ItemGuildPartyHistoryBinding.inflate(inflater, parent, false)
    }
}
