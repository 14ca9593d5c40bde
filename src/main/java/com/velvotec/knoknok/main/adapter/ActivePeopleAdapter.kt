/*
 * Binds each ActivePeopleData into a row showing the sponsor's name and avatar, plus a type badge.
 * The badge background and label depend on whether activePeopleType matches the Organizer value.
 */
package com.velvotec.knoknok.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ItemActivePeopleBinding
import com.velvotec.knoknok.main.data.ActivePeopleData
import com.velvotec.knoknok.main.data.ActivePeopleType

class ActivePeopleAdapter : BaseBindingAdapter<ItemActivePeopleBinding, ActivePeopleData>() {

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemActivePeopleBinding {
        // attachToParent is false because the list attaches the row view itself.
        return ItemActivePeopleBinding.inflate(inflater, parent, false)
    }

    override fun convertPlus(binding: ItemActivePeopleBinding, item: ActivePeopleData) {
        binding.tvName.text = item.sponsor.userName
        ImageLoader.loadAvatar(context, item.sponsor.avatar, binding.ivAvatar)
        // Only an exact match with Organizer gets the organizer badge, and any other value,
        // including an unknown one, is shown as guest. Both branches set the background and the
        // text, so a recycled row never keeps the previous item's badge.
        if (item.activePeopleType == ActivePeopleType.Organizer.value) {
            binding.tvType.setBackgroundResource(R.drawable.active_people_type_organizer_bg)
            binding.tvType.text = context.getString(R.string.organizer)
        } else {
            binding.tvType.setBackgroundResource(R.drawable.active_people_type_guess_bg)
            binding.tvType.text = context.getString(R.string.guest)
        }
    }
}
