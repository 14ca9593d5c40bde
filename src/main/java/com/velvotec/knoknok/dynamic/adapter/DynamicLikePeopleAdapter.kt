/*
 * Binds rows of user avatars in which a null entry stands for an add slot rather than a user.
 * createViewBinding inflates each row's binding, and convertPlus fills it from the item.
 */
package com.velvotec.knoknok.dynamic.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.AdapterItemDynamicLikePeopleBinding
import com.velvotec.knoknok.dynamic.data.DynamicUserInfo

class DynamicLikePeopleAdapter :
    BaseBindingAdapter<AdapterItemDynamicLikePeopleBinding, DynamicUserInfo?>() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): AdapterItemDynamicLikePeopleBinding {
        return AdapterItemDynamicLikePeopleBinding.inflate(
            inflater,
            parent,
            false
        )
    }

    override fun convertPlus(
        binding: AdapterItemDynamicLikePeopleBinding,
        item: DynamicUserInfo?
    ) {
        item.apply {
            // A null item shows the add icon and paints the avatar with a white colour resource.
            // This clears any avatar a recycled view still holds.
            if (item == null) {
                binding.ivAdd.visibility = View.VISIBLE
                binding.ivAvatar.setImageResource(R.color.white)
            } else {
                // The add icon must be hidden explicitly, or a view recycled from a null slot
                // would keep showing it.
                binding.ivAdd.visibility = View.GONE
                ImageLoader.loadAvatar(
                    context,
                    item.avatar,
                    binding.ivAvatar
                )
            }
        }
    }
}
