/*
 * Binds party-game voice seats, where a null item is an empty seat and a non-null item is an
 * occupied one. The init block registers llBean for child clicks. The nullable binding runs
 * through convertPlus2, which receives the holder so the adapter position is available, while
 * convertPlus does nothing.
 */
package com.velvotec.knoknok.party.game.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.base.adapter.VBViewHolder
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ItemPartyGameAudioBinding
import com.velvotec.knoknok.party.data.ItemVoiceData

class GameAudioAdapter:BaseBindingAdapter<ItemPartyGameAudioBinding,ItemVoiceData?>() {
    init {
        addChildClickViewIds(R.id.llBean)
    }
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemPartyGameAudioBinding {
        return ItemPartyGameAudioBinding.inflate(inflater,parent,false)
    }
    override fun convertPlus(binding: ItemPartyGameAudioBinding, item: ItemVoiceData?)=Unit

    /**
     * Both branches set ivAdd, tvName, voiceAvatar and llBean, so a recycled row never keeps state
     * from another seat. tvBean is left stale in the empty branch, but its container is hidden
     * there.
     */
    override fun convertPlus2(holder:VBViewHolder<ItemPartyGameAudioBinding>, binding: ItemPartyGameAudioBinding, item: ItemVoiceData?) {
        if(item == null){
            // Empty seats are numbered from one, so position 0 shows "NO.1".
            binding.tvName.text = "NO."+(holder.adapterPosition+1)
            binding.ivAdd.visibility = View.VISIBLE
            binding.voiceAvatar.setImageResource(R.color.party_audio_avatar)
            binding.voiceAvatar.setHideOrShow(false)
            // INVISIBLE rather than GONE keeps the bean area's space, so empty and occupied rows
            // keep the same layout.
            binding.llBean.visibility = View.INVISIBLE
        }else{
            binding.ivAdd.visibility = View.GONE
            binding.tvName.text = item.streamInfo.liveUser.name
            binding.voiceAvatar.setAvatarUrl(item.streamInfo.liveUser.avatar,item.streamInfo.liveUser.avatarFrame )
            binding.voiceAvatar.setHideOrShow(true)
            binding.llBean.visibility = View.VISIBLE
            binding.tvBean.text = item.goldBean.toString()
        }

    }
}
