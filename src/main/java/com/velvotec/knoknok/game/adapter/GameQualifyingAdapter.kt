/*
 * Shows one row per qualifying slot, with its position number and exactly one of three status
 * views.
 */
package com.velvotec.knoknok.game.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.knoknok.databinding.ItemGameQualifyingBinding
import com.velvotec.knoknok.game.data.GameQualifyingData

class GameQualifyingAdapter : BaseBindingAdapter<ItemGameQualifyingBinding, GameQualifyingData>() {

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemGameQualifyingBinding {
        return ItemGameQualifyingBinding.inflate(inflater,parent, false)
    }

    override fun convertPlus(binding: ItemGameQualifyingBinding, item: GameQualifyingData) {
        // position is shown as its plain decimal string.
        binding.tvOrder.text = item.position.toString()
        // isComplete is checked first, so an item with both isComplete and isWait true shows
        // ivComplete. rlNo shows only when both flags are false.
        if (item.isComplete){
            binding.rlNo.visibility = View.GONE
            binding.ivComplete.visibility = View.VISIBLE
            binding.ivWait.visibility = View.GONE
        } else if (item.isWait) {
            binding.rlNo.visibility = View.GONE
            binding.ivComplete.visibility = View.GONE
            binding.ivWait.visibility = View.VISIBLE
        } else {
            binding.rlNo.visibility = View.VISIBLE
            binding.ivComplete.visibility = View.GONE
            binding.ivWait.visibility = View.GONE
        }
    }
}
