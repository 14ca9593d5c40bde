/*
 * Shows each PhoneContactData in the given list as a row inflated from ItemPhoneContactsBinding,
 * displaying only the contact's name.
 */
package com.velvotec.knoknok.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.knoknok.databinding.ItemPhoneContactsBinding
import com.velvotec.knoknok.mine.data.PhoneContactData

class PhoneContactsAdapter(data: MutableList<PhoneContactData>) :
    BaseBindingAdapter<ItemPhoneContactsBinding, PhoneContactData>(data) {

    /**
     * Only name is bound, so any other field of the item does not appear in the row.
     */
    override fun convertPlus(binding: ItemPhoneContactsBinding, item: PhoneContactData) {
        binding.tvName.text = item.name

    }

    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup
    ): ItemPhoneContactsBinding {
        return ItemPhoneContactsBinding.inflate(inflater, parent, false)

    }
}
