/*
 * Binds selectable friend rows, each showing an avatar, a name and an online marker. The adapter
 * also has the list library's load-more behaviour. Each bind reads the friend's fields and the
 * row's isSelect flag, so what a row shows comes from the item and not from any recycled view.
 */
package com.velvotec.knoknok.dynamic.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.module.LoadMoreModule
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.databinding.AdapterItemPublishRemindFriendBinding
import com.velvotec.knoknok.dynamic.data.PublishRemindFriendData

class PublishRemindFriendAdapter :
    BaseBindingAdapter<AdapterItemPublishRemindFriendBinding, PublishRemindFriendData>(),
    LoadMoreModule {

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): AdapterItemPublishRemindFriendBinding {
        return AdapterItemPublishRemindFriendBinding.inflate(
            inflater,
            parent,
            false
        )
    }

    override fun convertPlus(
        binding: AdapterItemPublishRemindFriendBinding,
        item: PublishRemindFriendData
    ) {
        run {
            // All of the friend's fields are bound inside this block, and the row's selection is
            // bound after it.
            item.friend.let {
                ImageLoader.loadAvatar(
                    context,
                    it.avatar,
                    binding.ivAvatar
                )

                binding.tvTitle.text = it.userName

                // Only an isOnline value of exactly 1 shows the online marker. Any other value
                // hides it.
                binding.ivIsOnline.visibility =
                    if (it.isOnline == 1) View.VISIBLE
                    else View.GONE
            }

            // Selection is reapplied on every bind, so changing isSelect and rebinding the row
            // updates its selected state.
            binding.ivSelect.isSelected = item.isSelect
        }
    }
}
