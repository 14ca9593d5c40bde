/*
 * Binds each UserPic in the given list to a cell inflated from AdapterItemMineMediaBinding. The
 * cell shows the picture at picUrl, or an add icon in its place when picUrl is null or empty.
 */
package com.velvotec.knoknok.mine.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.bean.user.UserPic
import com.velvotec.knoknok.databinding.AdapterItemMineMediaBinding

/**
 *   @describe 我的fragment 相册项
 */
class MineMediaAdapter(data: MutableList<UserPic>) :
    BaseBindingAdapter<AdapterItemMineMediaBinding, UserPic>(data){


    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): AdapterItemMineMediaBinding {
        return AdapterItemMineMediaBinding.inflate(inflater,parent,false)

    }

    override fun convertPlus(binding: AdapterItemMineMediaBinding, item: UserPic) {

        // Each branch sets the visibility of both ivAvatar and ivAdd, so a cell bound earlier to
        // the other case is fully reset. Only the image branch calls ImageLoader.
        if(TextUtils.isEmpty(item.picUrl)){
            binding.ivAvatar.visibility = View.GONE
            binding.ivAdd.visibility = View.VISIBLE
        }else{
            binding.ivAvatar.visibility = View.VISIBLE
            binding.ivAdd.visibility = View.GONE
            //加载头像
            ImageLoader.loadAvatar(context, item.picUrl, binding.ivAvatar)
        }

    }


}
