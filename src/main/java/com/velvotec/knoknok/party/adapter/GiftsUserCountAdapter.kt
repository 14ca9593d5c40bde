/*
 * Lists gift quantities, showing each one as its number followed by a localized unit string.
 */
package com.velvotec.knoknok.party.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ItemPartyGiftsCountBinding

class GiftsUserCountAdapter(data: List<Any>) : BaseBindingAdapter<ViewBinding, Any>(data) {

    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup
    ): ItemPartyGiftsCountBinding {
        return ItemPartyGiftsCountBinding.inflate(inflater, parent, false)
    }

    /**
     * Bridges the untyped base-class hook to the typed overload. Every item must be an Int and
     * every binding must be this adapter's inflated row, otherwise the cast throws
     * ClassCastException.
     */
    override fun convertPlus(binding: ViewBinding, item: Any) {
        convertPlus(binding as ItemPartyGiftsCountBinding, item as Int)
    }

    fun convertPlus(binding: ItemPartyGiftsCountBinding, item: Int) {
        // An item of 10 shows 10 followed by the party_ge string.
        binding.count.text = "$item${context.getString(R.string.party_ge)}"
    }
}
