/*
 * Shows a fixed list of exchange options supplied at construction. Each row pairs a gold amount
 * with a goldBean amount, each followed by its localized unit text.
 */
package com.velvotec.knoknok.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ItemExchangeGoldBinding
import com.velvotec.knoknok.mine.data.ExchangeGoldRequestData

class ExchangeGoldAdapter(data: List<ExchangeGoldRequestData>): BaseBindingAdapter<ItemExchangeGoldBinding, ExchangeGoldRequestData>(data) {

    override fun convertPlus(binding: ItemExchangeGoldBinding, item: ExchangeGoldRequestData) {
        // The amount and the unit string are joined with no separator, so gold 100 shows as "100"
        // followed directly by the my_wallet_coins text.
        binding.tvGoldCoins.text = "${item.gold}${context.getString(R.string.my_wallet_coins)}"
        binding.tvGoldBean.text = "${item.goldBean}${context.getString(R.string.my_wallet_goldbean)}"
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup) = ItemExchangeGoldBinding.inflate(inflater, parent, false)
}
