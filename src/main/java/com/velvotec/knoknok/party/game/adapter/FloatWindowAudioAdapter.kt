/*
 * Shows up to six live-stream avatars in a floating window, sizing each avatar by a total count
 * the caller supplies. setSize stores that count in mTotalSize. convertPlus reads it on every bind
 * to choose one square size for every avatar. Call setSize before the data is bound or refreshed,
 * because an earlier value stays in use until then.
 */
package com.velvotec.knoknok.party.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.blankj.utilcode.util.SizeUtils
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.databinding.ItemFloatWindowAudioBinding
import com.velvotec.knoknok.party.game.data.LiveStream

class FloatWindowAudioAdapter : BaseBindingAdapter<ItemFloatWindowAudioBinding, LiveStream>() {

    /**
     * This count is set from outside and is never derived from data. It starts at 0, which falls
     * to the else branch and gives 42dp avatars.
     */
    private var mTotalSize = 0

    override fun createViewBinding(inflater: LayoutInflater,parent: ViewGroup): ItemFloatWindowAudioBinding{
     return     ItemFloatWindowAudioBinding.inflate(inflater,parent,false)

    }

    override fun convertPlus(binding: ItemFloatWindowAudioBinding, item: LiveStream) {
        ImageLoader.loadAvatar(context, item.liveUser.avatar, binding.ivAvatar)
        // Bigger groups get smaller avatars: 1 gets 75dp, 2 gets 70dp, 3–4 get 52dp, and 5 or more
        // get 42dp. For example, setSize(8) with eight items shows six 42dp avatars.
        when (mTotalSize) {
            1 -> {
                binding.ivAvatar.layoutParams.apply {
                    height = SizeUtils.dp2px(75f)
                    width = SizeUtils.dp2px(75f)
                    // Assigning layoutParams back to the view is what makes the new width and
                    // height take effect; changing the fields alone would not trigger a relayout.
                    binding.ivAvatar.layoutParams = this
                }
            }
            2 -> {
                binding.ivAvatar.layoutParams.apply {
                    height = SizeUtils.dp2px(70f)
                    width = SizeUtils.dp2px(70f)
                    binding.ivAvatar.layoutParams = this
                }
            }
            3, 4 -> {
                binding.ivAvatar.layoutParams.apply {
                    height = SizeUtils.dp2px(52f)
                    width = SizeUtils.dp2px(52f)
                    binding.ivAvatar.layoutParams = this
                }
            }
            5, 6 -> {
                binding.ivAvatar.layoutParams.apply {
                    height = SizeUtils.dp2px(42f)
                    width = SizeUtils.dp2px(42f)
                    binding.ivAvatar.layoutParams = this
                }
            }
            else -> {
                binding.ivAvatar.layoutParams.apply {
                    (this as RelativeLayout.LayoutParams).height = SizeUtils.dp2px(42f)
                    width = SizeUtils.dp2px(42f)
                    binding.ivAvatar.layoutParams = this
                }
            }
        }
    }

    fun setSize(size: Int){
        this.mTotalSize = size
    }

    override fun getItemCount(): Int {
        // At most six rows are shown. Any items past index 5 stay in data but are never bound.
        return if (data.size <= 6) {
            super.getItemCount()
        } else 6
    }
}
