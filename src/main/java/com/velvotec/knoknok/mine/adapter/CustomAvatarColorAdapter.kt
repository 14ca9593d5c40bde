/*
 * Fills one swatch in a colour picker for face modules. Each swatch is a ColorDrawable built from
 * item.color, and a check mark shows whether it is chosen.
 */
package com.velvotec.knoknok.mine.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.knoknok.databinding.AdapterCustomAvatarColorBinding
import com.velvotec.knoknok.mine.data.FaceModuleData

class CustomAvatarColorAdapter : BaseBindingAdapter<AdapterCustomAvatarColorBinding, FaceModuleData>() {

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): AdapterCustomAvatarColorBinding {
        return AdapterCustomAvatarColorBinding.inflate(inflater, parent, false)
    }

    override fun convertPlus(
        binding: AdapterCustomAvatarColorBinding,
        item: FaceModuleData
    ) {
        val drawable = ColorDrawable(Color.parseColor(item.color?:""))
        binding.ivAvatar.setImageDrawable(drawable)
        // Visibility is set in both directions so a recycled swatch never keeps a stale check
        // mark. Only isChoose == 1 shows it.
        binding.ivSelect.visibility = if (item.isChoose == 1) View.VISIBLE else View.GONE
    }
}
