/*
 * Shows the users who can receive a gift as avatars, with a check mark on each user whose isSelect
 * flag is set. Only the first item also shows a host label.
 */
package com.velvotec.knoknok.party.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.databinding.ItemPartyGiftsUserBinding
import com.velvotec.knoknok.party.data.GiftUserData

class GiftsUserAdapter(data: List<GiftUserData>) : BaseBindingAdapter<ItemPartyGiftsUserBinding, GiftUserData>(data) {

    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup
    ): ItemPartyGiftsUserBinding {
        return ItemPartyGiftsUserBinding.inflate(inflater, parent, false)
    }

    override fun convertPlus(binding: ItemPartyGiftsUserBinding, item: GiftUserData) {
        val position = getItemPosition(item)
        // The host label is visible only at position 0, and its selected state mirrors isSelect in
        // the same way as the check mark below.
        binding.tvHost.isVisible = position == 0
        binding.tvHost.isSelected = item.isSelect
        ImageLoader.loadAvatar(context, item.data.liveUser.avatar, binding.ivAvatar)
        binding.ivSelect.isVisible = item.isSelect
    }
}
