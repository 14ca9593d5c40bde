/*
 * Renders coin transaction journal rows in a list that mixes in LoadMoreModule for paging. The
 * type passed at construction picks which balance column each row shows. convertPlus then formats
 * the record time and maps the numeric exchangeType to a label and an icon through a chain of
 * checks, with a fallback for unknown codes.
 */
package com.velvotec.knoknok.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ItemRecordTradingBinding
import com.velvotec.knoknok.mine.data.ExchangeJournalData

/**
 * type 1 shows the gold amount with the ksc label. Any other value shows goldBean with the ksb
 * label.
 */
class RecordTradingAdapter(val type: Int) :
    BaseBindingAdapter<ItemRecordTradingBinding, ExchangeJournalData>(),
    LoadMoreModule {
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemRecordTradingBinding {
        return ItemRecordTradingBinding.inflate(inflater, parent, false)
    }

    override fun convertPlus(binding: ItemRecordTradingBinding, item: ExchangeJournalData) {
        binding.run {
            // This choice depends only on the adapter-wide type, so every row in one adapter uses
            // the same column.
            if (type == 1) {
                tvCoins.text = item.gold.toString()
                tvGoldBean.text = context.getString(R.string.ksc)
            } else {
                tvCoins.text = item.goldBean.toString()
                tvGoldBean.text = context.getString(R.string.ksb)
            }

            // createTime is read as epoch milliseconds and formatted with a four-digit year,
            // dot-separated date and 24-hour time with seconds.
            tvTime.text = TimeUtils.millis2String(item.createTime, "yyyy.MM.dd HH:mm:ss")
            // The chain checks codes 1, 2, 0, 6, 5, -1, 7, 8 and 9 in that order, and anything
            // else falls to the "other" label. Code 0 is the only one that uses the exchange icon,
            // and code 8 is the only one that uses the game icon. Every other branch loads the
            // recharge icon.
            if (item.exchangeType == 1) {
                tvGoldCoins.text = context.getString(R.string.my_wallet_recharge_gold_coins)
                ImageLoader.loadPic(
                    context,
                    R.mipmap.icon_ksc_record_recharge,
                    ivIcon
                )
            } else if (item.exchangeType == 2) {
                tvGoldCoins.text = context.getString(R.string.recharge_gold_ad)
                ImageLoader.loadPic(
                    context,
                    R.mipmap.icon_ksc_record_recharge,
                    ivIcon
                )
            }else if (item.exchangeType == 0) {
                // For code 0, the gold amount is inserted into the exchange_gold format string. A
                // gold of 50, for example, becomes that string with 50 filled in.
                tvGoldCoins.text = String.format(context.getString(R.string.exchange_gold), item.gold)
                ImageLoader.loadPic(
                    context,
                    R.mipmap.icon_ksc_record_exchange,
                    ivIcon
                )
            }else if (item.exchangeType == 6) {
                // For code 6, refInfo is inserted into the gold_coins format string instead of a
                // numeric field.
                tvGoldCoins.text = String.format(context.getString(R.string.gold_coins), item.refInfo)
                ImageLoader.loadPic(
                    context,
                    R.mipmap.icon_ksc_record_recharge,
                    ivIcon
                )
            }else if (item.exchangeType == 5) {
                // getText keeps any styling spans in the resource string, unlike the getString
                // calls in the other branches.
                tvGoldCoins.text = context.getText(R.string.invite_link_opened)
                ImageLoader.loadPic(
                    context,
                    R.mipmap.icon_ksc_record_recharge,
                    ivIcon
                )
            }else if (item.exchangeType == -1) {
                tvGoldCoins.text = context.getString(R.string.cash_withdrawal)
                ImageLoader.loadPic(
                    context,
                    R.mipmap.icon_ksc_record_recharge,
                    ivIcon
                )
            }else if (item.exchangeType == 7) {
                tvGoldCoins.text = context.getString(R.string.open_vip_send_coin_record)
                ImageLoader.loadPic(
                    context,
                    R.mipmap.icon_ksc_record_recharge,
                    ivIcon
                )
            } else if (item.exchangeType == 8) {
                tvGoldCoins.text = context.getString(R.string.win_coin_play_game)
                ImageLoader.loadPic(
                    context,
                    R.mipmap.ekc_record_game,
                    ivIcon
                )
            } else if (item.exchangeType == 9) {
                tvGoldCoins.text = context.getString(R.string.invite_user_get_gold)
                ImageLoader.loadPic(
                    context,
                    R.mipmap.icon_ksc_record_recharge,
                    ivIcon
                )
            }else {
                tvGoldCoins.text = context.getString(R.string.other)
                ImageLoader.loadPic(
                    context,
                    R.mipmap.icon_ksc_record_recharge,
                    ivIcon
                )
            }
        }
    }


    }
