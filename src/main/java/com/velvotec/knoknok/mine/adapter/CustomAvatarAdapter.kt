/*
 * Fills one tile in a grid of face-module options. The tile shows a preview image, a selected
 * state and a price label. Background modules show either a bundled default picture or a solid
 * colour, and every other module loads its url image. The price area has three states: owned,
 * free, or a gold price with a coin icon.
 */
package com.velvotec.knoknok.mine.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.AdapterCustomAvatarBinding
import com.velvotec.knoknok.mine.data.FaceModuleData
import com.velvotec.knoknok.mine.data.FaceModuleType

class CustomAvatarAdapter : BaseBindingAdapter<AdapterCustomAvatarBinding, FaceModuleData>() {

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): AdapterCustomAvatarBinding {
        return AdapterCustomAvatarBinding.inflate(inflater, parent, false)
    }

    override fun convertPlus(
        binding: AdapterCustomAvatarBinding,
        item: FaceModuleData
    ) {
        // Background modules with moduleId 0 use the bundled default image. Any other Background
        // module draws a ColorDrawable parsed from its color string, such as "#FF0000".
        if (item.type == FaceModuleType.Background.value){
            if (item.moduleId==0){
                ImageLoader.loadAvatar(context, R.mipmap.face_background_defalt, binding.ivAvatar)
            }else{
                val drawable = ColorDrawable(Color.parseColor(item.color?:""))
                binding.ivAvatar.setImageDrawable(drawable)
            }
        }else{
            ImageLoader.loadPic(context, item.url, binding.ivAvatar)
        }

        // Driving isSelected on the root lets a state-list background show the choice. Only
        // isChoose == 1 counts as selected.
        binding.root.isSelected = item.isChoose==1
        // Ownership wins over price: an owned item shows the "have" text in grey, with no coin,
        // whatever its gold.
        if (item.isBuy == 1){
            binding.tvPrice.text = context.getString(R.string.have)
            binding.ivCoin.visibility = View.GONE
            binding.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.color_999))
        }else{
            // Each branch resets text colour and coin visibility, because a recycled tile may
            // still hold the previous item's state.
            binding.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.color22))
            if (item.gold == 0){
                binding.tvPrice.text = context.getString(R.string.free)
                binding.ivCoin.visibility = View.GONE
            }else{
                binding.tvPrice.text = "${item.gold}"
                binding.ivCoin.visibility = View.VISIBLE
                // The coin icon appears only for a nonzero price, for example gold 50 shows "50"
                // beside the wallet_gold icon.
                binding.ivCoin.setImageResource(R.mipmap.wallet_gold)
            }
        }
    }
}
