/*
 * Renders each row of a consumption record list. The type flag decides which amount field and unit
 * label the row shows. consumeType picks the description text and icon, and time becomes a
 * formatted date. The adapter plugs into BaseBindingAdapter through two overrides:
 * createViewBinding inflates the row binding, and convertPlus fills it for one ConsumeJournalData.
 * It also mixes in LoadMoreModule, so the hosting list can attach the adapter library's load-more
 * paging.
 */
package com.velvotec.knoknok.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ItemConsumeJournalBinding
import com.velvotec.knoknok.mine.data.ConsumeJournalData
import com.velvotec.knoknok.mine.data.ConsumeType

/**
 * type is fixed for the adapter's lifetime, so every row uses the same amount column: 1 means
 * gold, any other value means goldBean.
 */
class ConsumeJournalAdapter(val type: Int) :
    BaseBindingAdapter<ItemConsumeJournalBinding, ConsumeJournalData>(), LoadMoreModule {

    override fun convertPlus(binding: ItemConsumeJournalBinding, item: ConsumeJournalData) {
        // Both branches set both text views, so a recycled row never keeps the previous row's
        // amount or label.
        if (type == 1){
            binding.tvCoins.text = "${item.gold}"
            binding.tvGoldBean.text = context.getString(R.string.ksc)
        }else{
            binding.tvCoins.text = "${item.goldBean}"
            binding.tvGoldBean.text = context.getString(R.string.ksb)
        }
        // item.time is read as epoch milliseconds and formatted in the device's default time zone.
        binding.tvTime.text = TimeUtils.millis2String(item.time, "yyyy.MM.dd HH:mm:ss")

        // The consumeType checks run in order and the first match wins; a value that matches none
        // falls to the final else, which shows the generic "other" text.
        if (item.consumeType == ConsumeType.Party.value){
            // The placeholders in party_in_send_gei must take three arguments in this order:
            // toUserName, amount, proName. A mismatch would garble the text or throw at format
            // time.
            binding.tvGoldCoins.text = String.format(context.getString(R.string.party_in_send_gei),item.toUserName,item.amount,item.proName)
            ImageLoader.loadPic(context, R.mipmap.icon_ksc_record_gift, binding.ivIcon)
        }else if (item.consumeType == ConsumeType.Chat.value){
            // Unlike the Party branch, this one names the sender (fromUserName) and never shows
            // amount.
            binding.tvGoldCoins.text = String.format(context.getString(R.string.consume_chat_gift),item.fromUserName,item.proName)
            ImageLoader.loadPic(context, R.mipmap.icon_ksc_record_recharge, binding.ivIcon)
        }else if (item.consumeType == ConsumeType.MatchGender.value){
            binding.tvGoldCoins.text = context.getString(R.string.record_match)
            ImageLoader.loadPic(context, R.mipmap.icon_ksc_record_match, binding.ivIcon)
        }else if (item.consumeType == ConsumeType.Exposure.value){
            binding.tvGoldCoins.text = context.getString(R.string.record_party_speed)
            ImageLoader.loadPic(context, R.mipmap.icon_ksc_record_speed, binding.ivIcon)
        }else if (item.consumeType == ConsumeType.OpenBox.value){
            // a 200-gold charge is shown as a ten-box opening
            if (item.gold == 200){
                binding.tvGoldCoins.text = context.getString(R.string.open_ten_box)
            }else{
                // The check reads gold even when the adapter shows goldBean, so the box count
                // never depends on type. For example, gold 100 or gold 0 both show a single-box
                // opening.
                binding.tvGoldCoins.text = context.getString(R.string.open_one_box)
            }
            ImageLoader.loadPic(context, R.mipmap.icon_ksc_record_gift, binding.ivIcon)
        }else if (item.consumeType == ConsumeType.ChangeAvatar.value){
            binding.tvGoldCoins.text = context.getString(R.string.buy_avatar)
            ImageLoader.loadPic(context, R.mipmap.icon_ksc_record_recharge, binding.ivIcon)
        }else if (item.consumeType == ConsumeType.ShopAvatar.value){
            binding.tvGoldCoins.text = context.getString(R.string.buy_avatar_frame)
            ImageLoader.loadPic(context, R.mipmap.icon_ksc_record_recharge, binding.ivIcon)
        }else if (item.consumeType == ConsumeType.ShopPartyTheme.value){
            binding.tvGoldCoins.text = context.getString(R.string.buy_party_theme)
            ImageLoader.loadPic(context, R.mipmap.icon_ksc_record_recharge, binding.ivIcon)
        }else if (item.consumeType == ConsumeType.GoldAgent.value){
            // Only the recipient's name is inserted; the amount appears in the amount column set
            // above.
            binding.tvGoldCoins.text = String.format(context.getString(R.string.gold_coins_to),item.toUserName)
            ImageLoader.loadPic(context, R.mipmap.icon_ksc_record_recharge, binding.ivIcon)
        }else if (item.consumeType == ConsumeType.GameCoin.value){
            binding.tvGoldCoins.text = context.getString(R.string.pay_coin_play_game)
            // GameCoin is the only type with its own game icon; most of the other branches reuse
            // the recharge icon.
            ImageLoader.loadPic(context, R.mipmap.ekc_record_game, binding.ivIcon)
        }else if (item.consumeType == ConsumeType.FaceModel.value){
            binding.tvGoldCoins.text = context.getString(R.string.pay_coin_face_model)
            ImageLoader.loadPic(context, R.mipmap.icon_ksc_record_recharge, binding.ivIcon)
        }else if (item.consumeType == ConsumeType.BuyNFT.value){
            binding.tvGoldCoins.text = context.getString(R.string.pay_coin_nft)
            ImageLoader.loadPic(context, R.mipmap.icon_ksc_record_recharge, binding.ivIcon)
        } else{
            // Fallback for unknown or new consumeType values, so every row still gets a text and
            // an icon.
            binding.tvGoldCoins.text = context.getString(R.string.other)
            ImageLoader.loadPic(context, R.mipmap.icon_ksc_record_recharge, binding.ivIcon)
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup) = ItemConsumeJournalBinding.inflate(inflater, parent, false)

}
