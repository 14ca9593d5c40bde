/*
 * Binds gold-bean purchase SKUs to list rows. The base adapter inflates each row through
 * createViewBinding, then fills it in convertPlus.
 */
package com.velvotec.knoknok.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.knoknok.databinding.ItemWalletGoldBinding
import com.velvotec.knoknok.mine.data.GoldBuySkuData

/**
 * 钱包-购买金豆
 */
class WalletGoldBuyAdapter(data: List<GoldBuySkuData>) :
    BaseBindingAdapter<ItemWalletGoldBinding, GoldBuySkuData>(data) {

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemWalletGoldBinding = ItemWalletGoldBinding.inflate(inflater, parent, false)

    override fun convertPlus(binding: ItemWalletGoldBinding, item: GoldBuySkuData) {
        with(binding) {
            // Shows the text before the first underscore, so a productId of "100_x" shows "100"; a
            // productId with no underscore is shown whole.
            tvGold.text = item.productId.split("_")[0]
            item.sku?.let { tvPrice.text = it.price }
            // This runs after the sku line, so when chinaVipData is set its ￥-prefixed price
            // replaces the sku price.
            item.chinaVipData?.let { tvPrice.text = "￥${it.price}" }
        }
    }
}
