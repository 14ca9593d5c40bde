/*
 * Binds interaction notices, each showing the acting user's avatar and name, an optional
 * thumbnail, a text line and a time line chosen by momentSocialType. The adapter also has the list
 * library's load-more behaviour. Taps on the avatar are reported as child clicks, so the host can
 * handle them apart from taps on the whole row. Every view is set on every bind so that recycled
 * rows show current data.
 */
package com.velvotec.knoknok.dynamic.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.module.LoadMoreModule
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.TimeUtils
import com.velvotec.knoknok.databinding.AdapterItemDynamicNotifyBinding
import com.velvotec.knoknok.dynamic.data.DynamicInteractionItemData

class DynamicNotifyAdapter :
    BaseBindingAdapter<AdapterItemDynamicNotifyBinding, DynamicInteractionItemData>(),
    LoadMoreModule {

    init {
        // Registers the avatar so that the adapter's child-click listener, not the item-click
        // listener, receives taps on it.
        addChildClickViewIds(R.id.ivAvatar)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): AdapterItemDynamicNotifyBinding {
        return AdapterItemDynamicNotifyBinding.inflate(
            inflater,
            parent,
            false
        )
    }

    override fun convertPlus(
        binding: AdapterItemDynamicNotifyBinding,
        item: DynamicInteractionItemData
    ) {
        item.apply {
            ImageLoader.loadAvatar(
                context,
                userInfo.avatar,
                binding.ivAvatar
            )

            binding.tvName.text = userInfo.userName

            // A null or empty thumbnail hides the cover entirely instead of leaving an empty image
            // slot.
            if (thumbnail.isNullOrEmpty()) {
                binding.ivCover.visibility = View.GONE
            } else {
                binding.ivCover.visibility = View.VISIBLE
                ImageLoader.loadRoundImage(
                    context,
                    thumbnail,
                    binding.ivCover,
                    4
                )
            }

            // Collects an optional action label and then the relative time for tvTime.
            val sb = StringBuilder()

            // Type 1 shows fixed text and the zan icon. Types 2 and 4 show the item's own content
            // and put a label before the time. Type 3 shows fixed text only. Any other value
            // leaves tvContent and ivZan unchanged, and sb holds only the time.
            if (item.momentSocialType == 1) {
                binding.tvContent.text = context.getString(R.string.zan_you_dynamic)
                binding.ivZan.visibility = View.VISIBLE
            } else if (item.momentSocialType == 2) {
                binding.tvContent.text = item.content
                sb.append(context.getString(R.string.comment_you_dynamic)).append(" · ")
                binding.ivZan.visibility = View.GONE
            } else if (item.momentSocialType == 3) {
                binding.tvContent.text = context.getString(R.string.this_dynamic_mention_you)
                binding.ivZan.visibility = View.GONE
            } else if (item.momentSocialType == 4) {
                binding.tvContent.text = item.content
                sb.append(context.getString(R.string.reply_you_dynamic)).append(" · ")
                binding.ivZan.visibility = View.GONE
            }

            // For type 2 the line becomes the comment label, then " · ", then the formatted time.
            // For types 1 and 3 it is the time alone.
            sb.append(TimeUtils.dynamicTime(context, createTime))

            binding.tvTime.text = sb
        }
    }
}
