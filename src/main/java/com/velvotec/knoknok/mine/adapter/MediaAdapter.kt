/*
 * Binds each AvatarData in the given list to an album cell inflated from AdapterItemMediaBinding.
 * When an entry's url is empty, the cell shows the add icon instead of an image, so that entry
 * acts as an add slot.
 */
package com.velvotec.knoknok.mine.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.databinding.AdapterItemMediaBinding
import com.velvotec.knoknok.mine.data.AvatarData

/**
 *   @describe 我的fragment 相册项
 */
class MediaAdapter(data: MutableList<AvatarData>) :
    BaseBindingAdapter<AdapterItemMediaBinding, AvatarData>(data){


    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): AdapterItemMediaBinding {
        return AdapterItemMediaBinding.inflate(inflater,parent,false)

    }

    override fun convertPlus(binding: AdapterItemMediaBinding, item: AvatarData) {

        // TextUtils.isEmpty treats a null url and a zero-length url alike. Both visibilities are
        // set in each branch so that a reused cell never keeps the other state.
        if(TextUtils.isEmpty(item.url)){
            binding.ivAvatar.visibility = View.GONE
            binding.ivAdd.visibility = View.VISIBLE
        }else{
            binding.ivAvatar.visibility = View.VISIBLE
            binding.ivAdd.visibility = View.GONE
            //加载头像
            ImageLoader.loadAvatar(context, item.url, binding.ivAvatar)
        }

    }


}
