/*
 * Binds avatar choices into list rows. Each row loads its image from the item's url and shows a
 * border and check mark only for the selected item. Rows are inflated by createViewBinding and
 * filled by convertPlus.
 */
package com.velvotec.knoknok.login.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.databinding.AdapterSelectAvatarBinding
import com.velvotec.knoknok.login.data.AvatarData

class SelectAvatarAdapter(dataList: MutableList<AvatarData>) : BaseBindingAdapter<AdapterSelectAvatarBinding, AvatarData>(dataList) {

    override fun convertPlus(binding: AdapterSelectAvatarBinding, item: AvatarData) {
        ImageLoader.loadAvatar(context, item.url, binding.ivAvatar)

        // isSelect is nullable, and null counts as not selected.
        if(item.isSelect == true){
            binding.ivAvatarBorder.visibility = View.VISIBLE
            binding.ivSelect.visibility = View.VISIBLE
        }else{
            binding.ivAvatarBorder.visibility = View.GONE
            binding.ivSelect.visibility = View.GONE
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): AdapterSelectAvatarBinding {
        return AdapterSelectAvatarBinding.inflate(inflater, parent, false)
    }
}
