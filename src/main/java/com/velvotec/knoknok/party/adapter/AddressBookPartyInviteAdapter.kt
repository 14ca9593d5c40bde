/*
 * Binds phone contacts into invite rows. Each row shows the contact's name and the same local
 * contacts avatar, and taps on the invite button go to the adapter's child-click listener, so the
 * host screen decides what inviting means.
 */
package com.velvotec.knoknok.party.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ItemAddressBookPartyInviteBinding
import com.velvotec.knoknok.mine.data.PhoneContactData

class AddressBookPartyInviteAdapter : BaseBindingAdapter<ItemAddressBookPartyInviteBinding, PhoneContactData>() {
    init {
        // Registers tvInvite so its clicks reach the child-click listener along with the row
        // position.
        addChildClickViewIds(R.id.tvInvite)
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemAddressBookPartyInviteBinding {
        return ItemAddressBookPartyInviteBinding.inflate(inflater, parent, false)
    }

    override fun convertPlus(binding: ItemAddressBookPartyInviteBinding, item: PhoneContactData) {
        binding.apply {
            tvName.text = item.name
            ivAvatar.setImageResource(R.mipmap.contacts_avatar)
        }
    }
}
