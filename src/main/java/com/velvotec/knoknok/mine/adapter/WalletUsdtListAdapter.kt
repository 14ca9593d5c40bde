/*
 * Fills list rows with a wallet address and its asset value. Each row is inflated without
 * attaching it to the parent, and convertPlus then writes both texts.
 */
package com.velvotec.knoknok.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.ktx.convertByBigDecimal
import com.velvotec.common.utils.StringUtil
import com.velvotec.knoknok.databinding.ItemWalletUsdtListBinding
import com.velvotec.knoknok.mine.data.WalletUsdtListData

class WalletUsdtListAdapter: BaseBindingAdapter<ItemWalletUsdtListBinding, WalletUsdtListData>() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemWalletUsdtListBinding = ItemWalletUsdtListBinding.inflate(inflater, parent, false)

    override fun convertPlus(binding: ItemWalletUsdtListBinding, item: WalletUsdtListData) {
        with(binding) {
            // The address is shown through StringUtil.getShowEthText rather than as stored.
            tvAddress.text = StringUtil.getShowEthText(item.address)
            // assetsValue goes through convertByBigDecimal before the "$ " prefix is added.
            tvValue.text = "$ ${item.assetsValue.convertByBigDecimal()}"
        }
    }

}
