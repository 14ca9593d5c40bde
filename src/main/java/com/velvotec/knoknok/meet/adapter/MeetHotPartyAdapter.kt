/*
 * Binds party list entries into rows showing the title, the host avatar, the class name, the
 * appointment time and the booked-user count. The cover view is registered for child clicks, and
 * LoadMoreModule lets the list page in more parties.
 */
package com.velvotec.knoknok.meet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.module.LoadMoreModule
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.AdapterItemMeetHotPartyBinding
import com.velvotec.knoknok.party.data.PartyListData

class MeetHotPartyAdapter : BaseBindingAdapter<AdapterItemMeetHotPartyBinding, PartyListData>(), LoadMoreModule {
    init {
        addChildClickViewIds(R.id.ivCover)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): AdapterItemMeetHotPartyBinding {
        // Passing false leaves attaching the row to the RecyclerView itself.
        return AdapterItemMeetHotPartyBinding.inflate(inflater, parent, false)
    }

    override fun convertPlus(binding: AdapterItemMeetHotPartyBinding, item: PartyListData) = binding.run {
        tvTitle.text = item.name
        // The cover slot shows the party's userAvatar, loaded through the avatar loader rather
        // than a party image.
        ImageLoader.loadAvatar(context, item.userAvatar, ivCover)
        tvClassName.text = item.partyClazzName
        // appointmentTime1 is shown as-is, with no formatting done here.
        tvTime.text = item.appointmentTime1
        // The count becomes a string and fills the localized appointment_for_people template, so a
        // count of 5 is substituted as "5".
        tvAppointmentUserCount.text = String.format(context.getString(R.string.appointment_for_people), item.appointmentUserCount.toString())
    }
}
