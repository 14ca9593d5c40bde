/*
 * Binds each recharge option to an ItemRechargeBinding row. All field setting happens in
 * convertPlus2, which runs the base implementation first; convertPlus is left empty. The coin
 * count comes straight from the item, and the price comes from sku or chinaData, whichever is
 * present.
 */
package com.velvotec.knoknok.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.base.adapter.VBViewHolder
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ItemRechargeBinding
import com.velvotec.knoknok.mine.data.RechargeData

class RechargeAdapter(data: List<RechargeData>) :
    BaseBindingAdapter<ItemRechargeBinding, RechargeData>(data) {
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemRechargeBinding {
        return ItemRechargeBinding.inflate(inflater, parent, false)
    }

    override fun convertPlus(binding: ItemRechargeBinding, item: RechargeData) {

    }

    override fun convertPlus2(holder: VBViewHolder<ItemRechargeBinding>, binding: ItemRechargeBinding, item: RechargeData) {
        super.convertPlus2(holder, binding, item)
        binding.apply {
            tvCoins.text = item.coins
            // The discount label is always set to the no_discount string, whatever the item holds.
            tvDiscount.text =  context.getString(R.string.no_discount)
            item.sku?.run {
                tvPrice.text = price
            }
            // This runs after the sku block, so when both sku and chinaData are set, the chinaData
            // price with a fullwidth yen sign wins. When neither is set, tvPrice is not touched
            // here.
            item.chinaData?.run {
                tvPrice.text = "\uffe5$price"
            }
        }

    }
}
