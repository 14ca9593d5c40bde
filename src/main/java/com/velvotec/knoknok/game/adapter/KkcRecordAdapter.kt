/*
 * Renders one row per KKC transaction in a list that supports loading more items. The base binding
 * adapter inflates a binding for each row and calls convertPlus for each item. In convertPlus, the
 * transaction type code picks the row's title, icon and amount text, and decides whether the
 * status label is visible. After that, the timestamp is formatted, and the status code sets the
 * label's text and colour.
 */
package com.velvotec.knoknok.game.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ItemKkcRecordBinding
import com.velvotec.knoknok.game.data.KKCTransactionsData
import com.velvotec.knoknok.game.data.KKCTransactionsType

/**
 * Kkc记录适配器
 */
class KkcRecordAdapter : BaseBindingAdapter<ItemKkcRecordBinding, KKCTransactionsData>(), LoadMoreModule {

    /**
     * Inflates with attachToRoot false because the list adds the row view to its parent itself,
     * not the inflater.
     */
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemKkcRecordBinding = ItemKkcRecordBinding.inflate(inflater, parent, false)

    /**
     * Every matched branch below writes the same four views: title, icon, amount and status
     * visibility. So a recycled row that last showed another type gets all four overwritten.
     */
    override fun convertPlus(binding: ItemKkcRecordBinding, item: KKCTransactionsData) {
        // item.type is compared with each enum's integer value. A type code outside these nine
        // matches no branch and leaves those four views as they were.
        when (item.type) {
            KKCTransactionsType.QualifyingRewards.value -> {
                binding.tvTitle.text = context.getString(R.string.qualifying_rewards)
                binding.ivIcon.setImageResource(R.mipmap.kkc_record_qualification)
                binding.tvKKC.text = "${item.price}KKC"
                binding.tvStatus.visibility = View.GONE
            }
            KKCTransactionsType.ChampionshipWin.value -> {
                binding.tvTitle.text = context.getString(R.string.token_duel_wins)
                binding.ivIcon.setImageResource(R.mipmap.championship_win)
                binding.tvKKC.text = "${item.price}KKC"
                binding.tvStatus.visibility = View.GONE
            }
            KKCTransactionsType.TournamentTickets.value -> {
                binding.tvTitle.text = context.getString(R.string.participate_in_a_token_duel)
                binding.ivIcon.setImageResource(R.mipmap.tournament_tickets)
                binding.tvKKC.text = "${item.price}KKC"
                binding.tvStatus.visibility = View.GONE
            }
            // Only the wallet top-up and withdrawal rows show the status label. The other types
            // hide it, but its text and colour are still set further down.
            KKCTransactionsType.TopUpKnoknokWallet.value -> {
                binding.tvTitle.text = context.getString(R.string.top_up_knoknok_wallet)
                binding.ivIcon.setImageResource(R.mipmap.top_up_knoknok_wallet)
                binding.tvKKC.text = "${item.price}KKC"
                binding.tvStatus.visibility = View.VISIBLE
            }
            KKCTransactionsType.WithdrawMoneyToPolygonWallet.value -> {
                binding.tvTitle.text = context.getString(R.string.withdraw_money_to_knoknok_wallet)
                binding.ivIcon.setImageResource(R.mipmap.withdraw_money_to_knoknok_wallet)
                binding.tvKKC.text = "${item.price}KKC"
                binding.tvStatus.visibility = View.VISIBLE
            }
            KKCTransactionsType.Task.value -> {
                binding.tvTitle.text = context.getString(R.string.complete_social_tasks)
                binding.ivIcon.setImageResource(R.mipmap.record_task)
                binding.tvKKC.text = "${item.price}KKC"
                binding.tvStatus.visibility = View.GONE
            }
            KKCTransactionsType.TopUpGas.value -> {
                binding.tvTitle.text = context.getString(R.string.top_up_gas_fee)
                binding.ivIcon.setImageResource(R.mipmap.top_up_gas_fee)
                binding.tvKKC.text = "${item.price}KKC"
                binding.tvStatus.visibility = View.GONE
            }
            KKCTransactionsType.WithdrawGas.value -> {
                binding.tvTitle.text = context.getString(R.string.withdrawal_gas_fee)
                binding.ivIcon.setImageResource(R.mipmap.withdrawal_gas_fee)
                binding.tvKKC.text = "${item.price}KKC"
                binding.tvStatus.visibility = View.GONE
            }
            // Team invites are the only type shown with a leading minus, so a price of 5 renders
            // as -5KKC. They reuse the top-up icon.
            KKCTransactionsType.InviteTeam.value -> {
                binding.tvTitle.text = context.getString(R.string.invite_team_member)
                binding.ivIcon.setImageResource(R.mipmap.top_up_knoknok_wallet)
                binding.tvKKC.text = "-${item.price}KKC"
                binding.tvStatus.visibility = View.GONE
            }
        }
        // item.time is read as epoch milliseconds and shown as year.month.day followed by 24-hour
        // time with seconds.
        binding.tvTime.text = TimeUtils.millis2String(item.time, "yyyy.MM.dd HH:mm:ss")
        // Status codes 1 to 4 map to the credited, initiated, processing and failed labels, each
        // with its own colour. Any other code sets neither text nor colour.
        when (item.status) {
            1 -> {
                binding.tvStatus.text = context.getString(R.string.credited)
                binding.tvStatus.setTextColor(Color.parseColor("#00CA48"))
            }
            2 -> {
                binding.tvStatus.text = context.getString(R.string.application_initiated)
                binding.tvStatus.setTextColor(Color.parseColor("#3462FE"))
            }
            3 -> {
                binding.tvStatus.text = context.getString(R.string.processing)
                binding.tvStatus.setTextColor(Color.parseColor("#FCC000"))
            }
            4 -> {
                binding.tvStatus.text = context.getString(R.string.withdrawal_token_failed)
                binding.tvStatus.setTextColor(Color.parseColor("#FF2B2D"))
            }
        }
    }
}
