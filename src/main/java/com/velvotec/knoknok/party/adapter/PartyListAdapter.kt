/*
 * Declares a paged list adapter for party entries that inflates the item layout and gets load-more
 * support from LoadMoreModule. convertPlus binds no fields, so rows show only what the inflated
 * layout itself holds.
 */
package com.velvotec.knoknok.party.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.module.LoadMoreModule
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.knoknok.databinding.ItemPartyListBinding
import com.velvotec.knoknok.party.data.PartyListData

class PartyListAdapter() :
    BaseBindingAdapter<ItemPartyListBinding, PartyListData>(),
    LoadMoreModule {

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ItemPartyListBinding {
        return ItemPartyListBinding.inflate(inflater, parent, false)
    }

    override fun convertPlus(binding: ItemPartyListBinding, item: PartyListData) {

    }
}
