/*
 * Shows one avatar for each voice stream in a horizontal list. The avatar URL comes from the user
 * profile that ZegoManager parses out of the stream's user name.
 */
package com.velvotec.knoknok.party.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.knoknok.databinding.ItemPartyHorVoiceBinding
import com.velvotec.knoknok.manger.ZegoManager
import com.velvotec.knoknok.party.data.VoiceRvData

class HorVoiceAdapter(data: List<VoiceRvData>) : BaseBindingAdapter<ItemPartyHorVoiceBinding, VoiceRvData>(data) {
    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup
    ): ItemPartyHorVoiceBinding {
        return ItemPartyHorVoiceBinding.inflate(inflater, parent, false)
    }

    override fun convertPlus(binding: ItemPartyHorVoiceBinding, item: VoiceRvData) {
        val userName = item.streamInfo.user.userName
        // the stream user name carries the user's JSON profile
        val jsonToUser = ZegoManager.getInstance().jsonToUser(userName)
        val avatarUrl = jsonToUser.avatar
        binding.voiceAvatar.setAvatarUrl(avatarUrl)
    }

}
