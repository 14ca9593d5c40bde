/*
 * Renders voice seats in a three-seat or five-seat layout, chosen by each item's type value. For
 * every item it turns the stream user's userName into a name and avatar through ZegoManager and
 * shows them.
 */
package com.velvotec.knoknok.party.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velvotec.knoknok.R
import com.velvotec.knoknok.manger.UserNameAvaterData
import com.velvotec.knoknok.manger.ZegoManager
import com.velvotec.knoknok.party.data.VoiceMultipleItem
import com.velvotec.knoknok.widget.VoiceAvatar

class AllVoiceAdapter(data: MutableList<VoiceMultipleItem>) :
    BaseMultiItemQuickAdapter<VoiceMultipleItem, BaseViewHolder>(data) {

    init {
        //主播 两排3人布局
        addItemType(
            VoiceMultipleItem.VoiceType.Three.value, R.layout.item_party_three_voice
        )
        //最外层 5人布局
        addItemType(
            VoiceMultipleItem.VoiceType.Five.value, R.layout.item_party_five_voice
        )
    }

    override fun convert(holder: BaseViewHolder, item: VoiceMultipleItem) {
        // Both registered layouts must contain voiceAvatar and tvName, because these lookups run
        // for every item type.
        val voiceAvatar = holder.getView<VoiceAvatar>(R.id.voiceAvatar)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val userName = item.voiceRvData.streamInfo.user?.userName
        // The stream's user and its userName must be present, or the !! throws before anything is
        // shown.
        val userNameDto: UserNameAvaterData = ZegoManager.getInstance().jsonToUser(userName!!)
        voiceAvatar.setAvatarUrl(userNameDto.avatar)
        tvName.text = userNameDto.name
    }
}
