/*
 * Binds each EkcTaskData row of a task list: first the progress area by task type, then the reward
 * icon and amount, then title, background colour and cover by task type, and last the claim area's
 * look by receiveStatus. The receiveStatus step runs after the type step and sets ivAllDone and
 * tvDes again, so its choice wins for those two views. Each branch sets every view it touches, so
 * a recycled row keeps nothing from its previous item.
 */
package com.velvotec.knoknok.game.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.ktx.convertByBigDecimal
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ItemEkcTaskBinding
import com.velvotec.knoknok.game.data.EkcTask
import com.velvotec.knoknok.game.data.EkcTaskData
import com.velvotec.knoknok.game.data.EkcTaskReceiveStatus

class EkcTaskAdapter : BaseBindingAdapter<ItemEkcTaskBinding, EkcTaskData>() {
    /**
     * Registers llPrice with the base adapter's child click ids, so a listener set on the adapter
     * can react to taps on the price area.
     */
    init {
        addChildClickViewIds(R.id.llPrice)
    }

    override fun convertPlus(binding: ItemEkcTaskBinding, item: EkcTaskData) {
        // The wallet binding task has no numeric progress, so it shows a text prompt instead of
        // the bar. Every other type shows the bar with max ekcTarget and value current; for
        // example, target 3 and current 2 fill two thirds of it.
        if ( item.ruleTypeId == EkcTask.SocialBindEth.value){
            binding.progress.visibility = View.GONE
            binding.ivAllDone.visibility = View.GONE
            binding.tvDes.visibility = View.VISIBLE
            binding.tvDes.text = context.getString(R.string.bind_now)
        } else {
            binding.progress.visibility = View.VISIBLE
            binding.ivAllDone.visibility = View.VISIBLE
            binding.tvDes.visibility = View.GONE
            binding.progress.max = item.ekcTarget
            binding.progress.progress = item.current
            binding.tvDes.text = ""
        }

        // awardType 0 picks the ekc icon, and any other value picks the k_gold icon.
        if (item.awardType == 0){
            binding.ivPrize.setImageResource(R.mipmap.ekc)
        } else {
            binding.ivPrize.setImageResource(R.mipmap.k_gold)
        }
        binding.price.text = item.award.convertByBigDecimal()
        // Only these five types set the title, the solid background colour and the cover image.
        when(item.ruleTypeId){
            //（EKC）游戏：完成 3 场语音相亲
            EkcTask.SocialThreeVoice.value -> {
                binding.tvTitle.text = context.getString(R.string.complete_3_voice_matches)
                binding.ivBg.setImageDrawable(ColorDrawable(Color.parseColor("#7BF5D6")))
                binding.ivCover.setImageResource(R.mipmap.meet_talk)
            }
            //（EKC）游戏：完成 3 场文字相亲
            EkcTask.SocialThreeText.value -> {
                binding.tvTitle.text = context.getString(R.string.complete_3_word_matches)
                binding.ivBg.setImageDrawable(ColorDrawable(Color.parseColor("#FFE256")))
                binding.ivCover.setImageResource(R.mipmap.meet_text)
            }

            //（EKC）游戏：派对群聊 60 分钟
            EkcTask.SocialPartyChat.value -> {
                binding.tvTitle.text = context.getString(R.string.chat_at_the_party_for_60_minutes)
                binding.ivBg.setImageDrawable(ColorDrawable(Color.parseColor("#4ADAFB")))
                binding.ivCover.setImageResource(R.mipmap.meet_create_party)
            }

            //（EKC）游戏：拥有 12 个好友
            EkcTask.SocialTwelveFriends.value -> {
                binding.tvTitle.text = context.getString(R.string.have_12_friends)
                binding.ivBg.setImageDrawable(ColorDrawable(Color.parseColor("#69A9F4")))
                binding.ivCover.setImageResource(R.mipmap.gender_both)
            }

            //（EKC）绑定 eth 钱包
            EkcTask.SocialBindEth.value -> {
                binding.tvTitle.text = context.getString(R.string.bind_eth_wallet)
                binding.ivBg.setImageDrawable(ColorDrawable(Color.parseColor("#B364FF")))
                binding.ivCover.setImageResource(R.mipmap.task_eth)
            }
        }

        // For example, a SocialBindEth task with status Available first has tvDes shown by the
        // type step. This step then hides it and shows ivAllDone, so the prompt disappears once
        // the reward can be claimed. NotReceive shows the icon and amount as plain color22 text
        // with no padding or background.
        if (item.receiveStatus == EkcTaskReceiveStatus.NotReceive.value){
            binding.ivAllDone.visibility = View.GONE
            binding.ivPrize.visibility = View.VISIBLE
            binding.price.visibility = View.VISIBLE
            binding.tvReceiveStatus.visibility = View.GONE
            binding.tvDes.visibility = View.VISIBLE
            binding.llPrice.setPadding(0,0,0,0)
            binding.llPrice.background = null
            binding.price.setTextColor(ContextCompat.getColor(context,R.color.color22))
        } else if (item.receiveStatus == EkcTaskReceiveStatus.Available.value){
            binding.ivAllDone.visibility = View.VISIBLE
            binding.ivPrize.visibility = View.VISIBLE
            binding.price.visibility = View.VISIBLE
            binding.tvReceiveStatus.visibility = View.GONE
            binding.tvDes.visibility = View.GONE
            binding.llPrice.setPadding(SizeUtils.dp2px(12f),0,SizeUtils.dp2px(12f),0)
            binding.llPrice.setBackgroundResource(R.drawable.bg_3462fe_18)
            binding.price.setTextColor(ContextCompat.getColor(context,R.color.white))
        } else {
            binding.ivAllDone.visibility = View.GONE
            binding.ivPrize.visibility = View.GONE
            binding.price.visibility = View.GONE
            binding.tvReceiveStatus.visibility = View.VISIBLE
            binding.tvDes.visibility = View.GONE
            binding.llPrice.setPadding(SizeUtils.dp2px(14f),0,SizeUtils.dp2px(14f),0)
            binding.llPrice.setBackgroundResource(R.drawable.bg_d5d8df_26)
            binding.price.setTextColor(ContextCompat.getColor(context,R.color.white))
        }
    }

    /**
     * Inflates without attaching to the parent, because the list attaches row views itself.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemEkcTaskBinding {
        return ItemEkcTaskBinding.inflate(inflater, parent, false)
    }

}
