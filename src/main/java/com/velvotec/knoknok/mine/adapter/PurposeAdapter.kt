/*
 * Lists UserPurposeFriendsData choices, each drawn as an icon plus a label, with the row's
 * selected state following the item.
 */
package com.velvotec.knoknok.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.knoknok.databinding.AdapterItemPurposeBinding
import com.velvotec.knoknok.mine.data.UserPurposeFriendsData

/**
 *   @describe 交友目的
 */
class PurposeAdapter(data: MutableList<UserPurposeFriendsData>) :
    BaseBindingAdapter<AdapterItemPurposeBinding, UserPurposeFriendsData>(data){

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): AdapterItemPurposeBinding {
        return  AdapterItemPurposeBinding.inflate(inflater,parent,false)
    }

    override fun convertPlus(binding: AdapterItemPurposeBinding, item: UserPurposeFriendsData) {
        binding.icon.setImageResource(item.iconRes)
        // The label comes from the item's id through UserPurposeFriendsData.getPurposeString
        // rather than from a text field on the item.
        binding.tvTitle.text = UserPurposeFriendsData.getPurposeString(item.id,context)
        // isSelected is assigned from item.isSelect on every bind, true or false, so a reused row
        // drops an old selection.
        binding.root.isSelected = item.isSelect
    }
}
