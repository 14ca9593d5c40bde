/*
 * Binds on-chain transaction records to list rows and supports paging through LoadMoreModule. For
 * each item, convertPlus formats the timestamp and colours a status label by status code. It then
 * chooses the title, icon and signed amount from the record's asset type and the sign of its
 * price. For the native-asset type, the currency label comes from the wallet type held by
 * BlockchainManager at bind time, not from the record. Rebinding after the wallet changes
 * therefore relabels old rows.
 */
package com.velvotec.knoknok.game.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ItemChainRecordBinding
import com.velvotec.knoknok.game.data.KKCTransactionsData
import com.velvotec.knoknok.login.data.WalletType
import com.velvotec.knoknok.manger.BlockchainManager
import com.velvotec.knoknok.mine.ui.assets.ChainRecordFragment

class ChainRecordAdapter :
    BaseBindingAdapter<ItemChainRecordBinding, KKCTransactionsData>(),
    LoadMoreModule {

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemChainRecordBinding {
        return ItemChainRecordBinding.inflate(inflater, parent, false)
    }

    override fun convertPlus(binding: ItemChainRecordBinding, item: KKCTransactionsData) {
        binding.tvTime.text = TimeUtils.millis2String(item.time, "yyyy.MM.dd HH:mm:ss")
        // Only codes 1 to 4 are handled, and any other status code leaves the label's text and
        // colour as they were.
        when (item.status) {
            1 -> {
                //已入账
               binding.tvStatus.text = context.getString(R.string.credited)
                binding.tvStatus.setTextColor(Color.parseColor("#00CA48"))
            }

            2 -> {
                //申请已发起
                binding.tvStatus.text = context.getString(R.string.application_initiated)
                binding.tvStatus.setTextColor(Color.parseColor("#3462FE"))
            }

            3 -> {
                //提取代币处理中
                binding.tvStatus.text = context.getString(R.string.processing)
                binding.tvStatus.setTextColor(Color.parseColor("#FCC000"))
            }

            4 -> {
                //提取代币失败
                binding.tvStatus.text = context.getString(R.string.withdrawal_token_failed)
                binding.tvStatus.setTextColor(Color.parseColor("#FF2B2D"))
            }
        }

        // An unmatched wallet type leaves str empty, so the title and amount show no currency
        // unit.
        if (item.type == ChainRecordFragment.Companion.ASSET_TYPE_ENUM.ASSET.value) {
            var str = ""
            val walletType = BlockchainManager.instanct.walletType
            if (walletType == WalletType.BSC.value) {
                str = context.getString(R.string.bnb)
            } else if (walletType == WalletType.POLYGON.value) {
                str = context.getString(R.string.matic)
            } else if (walletType == WalletType.APTOS.value) {
                str = context.getString(R.string.apt)
            }
            // A positive price is treated as incoming and gets an explicit plus sign. Zero and
            // negative prices fall to the send branch, where a negative price prints with its own
            // minus sign and no prefix is added.
            if (item.price > 0) {
                binding.tvTitle.text = context.getString(R.string.wallet_accept) + str
                binding.ivIcon.setImageResource(R.mipmap.icon_chain_accept)
                binding.tvKKC.text = "+${item.price}${str}"
            } else {
                binding.tvTitle.text = context.getString(R.string.send) + str
                binding.ivIcon.setImageResource(R.mipmap.icon_chain_send)
                binding.tvKKC.text = "${item.price}${str}"
            }
        } else if (item.type == ChainRecordFragment.Companion.ASSET_TYPE_ENUM.KKC.value) {
            if (item.price > 0) {
                binding.tvTitle.text =
                    context.getString(R.string.wallet_accept) + context.getString(R.string.kkc)
                binding.ivIcon.setImageResource(R.mipmap.icon_chain_accept)
                // String concatenation shows the raw price text, for example "+" then the price
                // then "KKC" with no space. The ASSET branch puts the unit right after the number
                // in the same way.
                binding.tvKKC.text = "+" + item.price + "KKC"
            } else {
                binding.tvTitle.text =
                    context.getString(R.string.send) + context.getString(R.string.kkc)
                binding.ivIcon.setImageResource(R.mipmap.icon_chain_send)
                binding.tvKKC.text = item.price.toString() + "KKC"
            }
        }
    }
}
