/*
 * Binds EKC reward and spending records to paged list rows. convertPlus writes the timestamp and a
 * signed EKC amount. It then tests ruleTypeId against the EkcRecordType values in order to pick a
 * title string and an icon. The icons group the rules into a few shared images, such as the social
 * icon used by four different rules. ImageLoader loads the chosen drawable resource into the row's
 * image view.
 */
package com.velvotec.knoknok.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.ktx.convertByBigDecimal
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ItemEkcRecordBinding
import com.velvotec.knoknok.game.data.EkcRecordType
import com.velvotec.knoknok.mine.data.EkcRecordData

class EkcRecordAdapter : BaseBindingAdapter<ItemEkcRecordBinding, EkcRecordData>(),
    LoadMoreModule {
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemEkcRecordBinding {
        return ItemEkcRecordBinding.inflate(inflater, parent, false)
    }

    override fun convertPlus(binding: ItemEkcRecordBinding, item: EkcRecordData) {
        binding.tvTime.text = TimeUtils.millis2String(item.time, "yyyy-MM-dd HH:mm:ss")
        // A negative price uses the converted text, which carries its own minus sign. A positive
        // price gets a leading plus. Exactly zero skips conversion and shows "0 EKC".
        val ekc =
            if (item.price < 0f) "${convertByBigDecimal(item.price)} EKC" else if (item.price > 0f) "+${
                convertByBigDecimal(item.price)
            } EKC" else "0 EKC"
        binding.tvEKC.text = ekc
        // The first matching rule wins. A ruleTypeId matching none of the ten values sets neither
        // title nor icon, so the row keeps whatever was bound before.
        if (item.ruleTypeId == EkcRecordType.Login.value) {
            binding.tvTitle.text = context.getString(R.string.login)
            // Login and wallet binding share the general icon.
            ImageLoader.loadPic(context, R.mipmap.ekc_record_nor, binding.ivIcon)
        } else if (item.ruleTypeId == EkcRecordType.Complete3Matching.value) {
            binding.tvTitle.text = context.getString(R.string.complete_3_matching_tournaments)
            // Rank-style rules, the three-match tournaments and token duel spending, share the
            // rank icon.
            ImageLoader.loadPic(context, R.mipmap.ekc_record_rank, binding.ivIcon)
        } else if (item.ruleTypeId == EkcRecordType.Win3Games.value) {
            binding.tvTitle.text = context.getString(R.string.win_3_games)
            // Game-related rules, winning games and practice-match spending, share the game icon.
            ImageLoader.loadPic(context, R.mipmap.ekc_record_game, binding.ivIcon)
        }else if (item.ruleTypeId == EkcRecordType.Have12Friends.value) {
            binding.tvTitle.text = context.getString(R.string.record_have_12_friends)
            // Social rules, friends, voice matches, text matches and party chat time, share the
            // social icon.
            ImageLoader.loadPic(context, R.mipmap.ekc_record_social, binding.ivIcon)
        }else if (item.ruleTypeId == EkcRecordType.BindETHWallet.value) {
            binding.tvTitle.text = context.getString(R.string.bind_eth_wallet)
            ImageLoader.loadPic(context, R.mipmap.ekc_record_nor, binding.ivIcon)
        }else if (item.ruleTypeId == EkcRecordType.Complete3VoiceMatching.value) {
            binding.tvTitle.text = context.getString(R.string.complete_3_voice_matching)
            ImageLoader.loadPic(context, R.mipmap.ekc_record_social, binding.ivIcon)
        }else if (item.ruleTypeId == EkcRecordType.Complete3TextMatches.value) {
            binding.tvTitle.text = context.getString(R.string.complete_3_text_matches)
            ImageLoader.loadPic(context, R.mipmap.ekc_record_social, binding.ivIcon)
        }else if (item.ruleTypeId == EkcRecordType.ChatAtPartyFor60Minutes.value) {
            binding.tvTitle.text = context.getString(R.string.record_chat_at_the_party_for_60_minutes)
            ImageLoader.loadPic(context, R.mipmap.ekc_record_social, binding.ivIcon)
        }else if (item.ruleTypeId == EkcRecordType.ConsumptionOfPracticeMatch.value) {
            binding.tvTitle.text = context.getString(R.string.consumption_of_practice_match)
            ImageLoader.loadPic(context, R.mipmap.ekc_record_game, binding.ivIcon)
        }else if (item.ruleTypeId == EkcRecordType.TokenDuelConsumption.value) {
            binding.tvTitle.text = context.getString(R.string.token_duel_consumption)
            ImageLoader.loadPic(context, R.mipmap.ekc_record_rank, binding.ivIcon)
        }
    }
}
