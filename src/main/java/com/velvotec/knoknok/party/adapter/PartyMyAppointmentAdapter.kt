/*
 * Fills the user's appointment rows from PartyListData with the title, avatar, category name,
 * appointment time, the number of people who booked, and a relation tag. Paging comes from
 * LoadMoreModule.
 */
package com.velvotec.knoknok.party.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.module.LoadMoreModule
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.AdapterItemPartyMyAppointmentBinding
import com.velvotec.knoknok.party.data.PartyListData

/**
 * Des我的预约列表
 */
class PartyMyAppointmentAdapter() :
    BaseBindingAdapter<AdapterItemPartyMyAppointmentBinding, PartyListData>(),
    LoadMoreModule {

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): AdapterItemPartyMyAppointmentBinding {
        return AdapterItemPartyMyAppointmentBinding.inflate(inflater, parent, false)
    }

    override fun convertPlus(binding: AdapterItemPartyMyAppointmentBinding, item: PartyListData) {
        binding.tvTitle.text = item.name
        ImageLoader.loadAvatar(context, item.userAvatar, binding.ivCover)
        binding.tvClassName.text = item.partyClazzName
        binding.tvTime.text = item.appointmentTime1
        // The count is turned into text before formatting, so 12 booked users fills
        // appointment_for_people with "12".
        binding.tvAppointmentUserCount.text =
            String.format(context.getString(R.string.appointment_for_people),
                item.appointmentUserCount.toString())
        // Friend shows the friend text and Follow shows the followed text. Any other relation
        // value sets an empty string, which also clears text left over from a recycled row.
        val des = if (item.userRelation == UserRelation.Friend.value) {
            context.getString(R.string.friend)
        } else if (item.userRelation == UserRelation.Follow.value) {
            context.getString(R.string.followed)
        } else ""
        binding.tvFriend.text = des

    }
}
