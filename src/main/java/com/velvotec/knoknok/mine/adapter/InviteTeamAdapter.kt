/*
 * Lists users who joined through an invitation, with avatar, name and join date. The date is
 * slotted into the invite_to_join text. Avatar taps reach the child-click listener, and paging
 * comes from LoadMoreModule.
 */
package com.velvotec.knoknok.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.AdapterItemInviteTeamBinding
import com.velvotec.knoknok.mine.data.InputInviteCodeData

/**
 * 邀请团队
 */
class InviteTeamAdapter : BaseBindingAdapter<AdapterItemInviteTeamBinding, InputInviteCodeData>(),
    LoadMoreModule {

    /**
     * Only the avatar is registered, so the host screen can react to avatar taps separately from
     * row taps.
     */
    init {
        addChildClickViewIds(R.id.ivAvatar)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): AdapterItemInviteTeamBinding {
        return AdapterItemInviteTeamBinding.inflate(inflater, parent, false)
    }

    override fun convertPlus(binding: AdapterItemInviteTeamBinding, item: InputInviteCodeData) {
        ImageLoader.loadAvatar(context, item.userAvatar, binding.ivAvatar)
        binding.tvName.text = item.userName
        // Only the date part of the epoch-millis createTime is kept, and invite_to_join needs one
        // string placeholder for it.
        val time = TimeUtils.millis2String(item.createTime, "yyyy.MM.dd")
        binding.tvTime.text = String.format(context.getString(R.string.invite_to_join), time)
    }
}
