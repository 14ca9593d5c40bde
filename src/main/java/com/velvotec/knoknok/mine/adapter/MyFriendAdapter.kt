/*
 * Binds each FriendData in the list to a row showing its avatar and userName, and supports
 * load-more paging through LoadMoreModule.
 */
package com.velvotec.knoknok.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.module.LoadMoreModule
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.chat.data.FriendData
import com.velvotec.knoknok.databinding.AdapterItemMyFriendBinding

/**
 *   @describe 我的好友适配器
 */
class MyFriendAdapter(data: MutableList<FriendData>) :
    BaseBindingAdapter<AdapterItemMyFriendBinding, FriendData>(data), LoadMoreModule {

    /**
     * Registering llDel sends taps on that view inside a row to the host's item-child click
     * listener, separately from a click on the whole row.
     */
    init {
        addChildClickViewIds(R.id.llDel)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): AdapterItemMyFriendBinding {
        return AdapterItemMyFriendBinding.inflate(inflater, parent, false)
    }

    override fun convertPlus(binding: AdapterItemMyFriendBinding, item: FriendData) {
        ImageLoader.loadAvatar(context, item.avatar, binding.ivAvatar)
        binding.tvTitle.setText(item.userName)
    }

}
