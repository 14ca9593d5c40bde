/*
 * Fills audio seat rows, where a null item means an empty seat. An empty seat shows a numbered
 * label, an add icon and a placeholder avatar, and hides the bean counter. An occupied seat shows
 * the live user's name, avatar with frame and gold bean count. All binding happens in
 * convertPlus2, which receives the holder and so the position for the seat number; convertPlus
 * does nothing.
 */
package com.velvotec.knoknok.party.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.base.adapter.VBViewHolder
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ItemPartyAudioBinding
import com.velvotec.knoknok.party.data.ItemVoiceData

class AudioAdapter : BaseBindingAdapter<ItemPartyAudioBinding, ItemVoiceData?>() {

    init {
        addChildClickViewIds(R.id.llBean)
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemPartyAudioBinding {
        return ItemPartyAudioBinding.inflate(inflater, parent, false)
    }

    override fun convertPlus(binding: ItemPartyAudioBinding, item: ItemVoiceData?) {

    }

    override fun convertPlus2(holder: VBViewHolder<ItemPartyAudioBinding>, binding: ItemPartyAudioBinding, item: ItemVoiceData?) {
        if (item == null) {
            binding.apply {
                // Seat labels start at one: adapter position 0 shows NO.1, and position 2 shows
                // NO.3.
                tvName.text = "NO." + (holder.adapterPosition + 1)
                ivAdd.visibility = View.VISIBLE
                voiceAvatar.setImageResource(R.color.party_audio_avatar)
                voiceAvatar.setHideOrShow(false)
                llBean.visibility = View.INVISIBLE
            }
        } else {
            binding.apply {
                ivAdd.visibility = View.GONE
                tvName.text = item.streamInfo.liveUser.name
                voiceAvatar.setAvatarUrl(item.streamInfo.liveUser.avatar, item.streamInfo.liveUser.avatarFrame)
                voiceAvatar.setHideOrShow(true)
                llBean.visibility = View.VISIBLE
                tvBean.text = item.goldBean.toString()
            }
        }
    }
}
