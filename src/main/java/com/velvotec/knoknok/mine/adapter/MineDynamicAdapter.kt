/*
 * Shows a list of nullable image URL strings with one cell per string, each showing either an
 * image or an add icon. It is built without initial data, and through LoadMoreModule the host can
 * attach load-more paging to it.
 */
package com.velvotec.knoknok.mine.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.module.LoadMoreModule
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.databinding.AdapterItemMineDynamicBinding

/**
 *   @describe 我的动态项
 */
class MineDynamicAdapter():
    BaseBindingAdapter<AdapterItemMineDynamicBinding, String?>(),LoadMoreModule {


    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): AdapterItemMineDynamicBinding {
        return AdapterItemMineDynamicBinding.inflate(inflater,parent,false)

    }

    override fun convertPlus(binding: AdapterItemMineDynamicBinding, item: String?) {

        // A null or empty string selects the add icon. Otherwise the string itself is the URL
        // handed to ImageLoader, and both views are set in either branch.
        if(TextUtils.isEmpty(item)){
            binding.ivAvatar.visibility = View.GONE
            binding.ivAdd.visibility = View.VISIBLE
        }else{
            binding.ivAvatar.visibility = View.VISIBLE
            binding.ivAdd.visibility = View.GONE
            //加载头像
            ImageLoader.loadAvatar(context, item, binding.ivAvatar)
        }

    }


}
