/*
 * Binds each AvatarData to a tile. An avatarId of 0 marks the upload-photo tile, which gets a flat
 * colour and the ivTake overlay, while any other id loads its url through ImageLoader. A border
 * and a tick appear when isSelect is true, and the price line comes from a fixed order of checks.
 * Every branch sets each view's visibility both ways, because a recycled tile keeps whatever the
 * previous item left.
 */
package com.velvotec.knoknok.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.AdapterChangeAvatarBinding
import com.velvotec.knoknok.login.data.AvatarData

class ChangeAvatarAdapter : BaseBindingAdapter<AdapterChangeAvatarBinding, AvatarData>() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): AdapterChangeAvatarBinding {
        return AdapterChangeAvatarBinding.inflate(inflater, parent, false)
    }

    override fun convertPlus(binding: AdapterChangeAvatarBinding, item: AvatarData) {
        //0表示上传照片
        if (item.avatarId == 0) {
            // A colour resource fills the image as a plain placeholder.
            binding.ivAvatar.setImageResource(R.color.color_f5f6f7)
            binding.ivTake.visibility = View.VISIBLE
        }
        else {
            ImageLoader.loadAvatar(context, item.url, binding.ivAvatar)
            binding.ivTake.visibility = View.GONE
        }
        //选择状态
        if(item.isSelect){
            binding.ivAvatarBorder.visibility = View.VISIBLE
            binding.ivSelect.visibility = View.VISIBLE
        }
        else{
            binding.ivAvatarBorder.visibility = View.GONE
            binding.ivSelect.visibility = View.GONE
        }
        //价格
        //0表示上传照片
        if(item.avatarId == 0){
            binding.tvPrice.text = context.getString(R.string.use_image)
            binding.ivCoin.visibility = View.VISIBLE
            binding.ivCoin.setImageResource(R.mipmap.vip_icon_1)
        }
        else if(item.price == 0){//免费
            binding.tvPrice.text = context.getString(R.string.free)
            binding.ivCoin.visibility = View.GONE
        }
        else if (item.isBuy == 1){//已经购买
            binding.tvPrice.text = context.getString(R.string.already_buy)
            binding.ivCoin.visibility = View.GONE
        }
        else{//需要购买
            binding.tvPrice.text = "${item.price}"
            binding.ivCoin.visibility = View.VISIBLE
            binding.ivCoin.setImageResource(R.mipmap.wallet_gold)
        }
    }
}
