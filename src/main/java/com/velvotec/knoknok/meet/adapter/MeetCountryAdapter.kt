/*
 * Binds each CountryData to an inflated country row, showing its name, reflecting its selection on
 * the row root and picking a cover image. The cover falls back to the bundled global icon when the
 * entry has no short code.
 */
package com.velvotec.knoknok.meet.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.AdapterItemMeetCountryBinding
import com.velvotec.knoknok.meet.data.CountryData

class MeetCountryAdapter : BaseBindingAdapter<AdapterItemMeetCountryBinding, CountryData>() {

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): AdapterItemMeetCountryBinding {
        return AdapterItemMeetCountryBinding.inflate(inflater, parent, false)
    }

    override fun convertPlus(binding: AdapterItemMeetCountryBinding, item: CountryData) = binding.run {
        tvName.text = item.name
        // Setting selected on the root also marks its child views selected, so selector drawables
        // and colours in the row follow item.isSelect.
        root.isSelected = item.isSelect
        // TextUtils.isEmpty treats null and "" alike, so either enShort value shows the global
        // icon; any other value loads item.icon instead.
        if (TextUtils.isEmpty(item.enShort)) {
            ivCover.setImageResource(R.mipmap.global)
        } else {
            ImageLoader.loadPic(context, item.icon, ivCover)
        }
    }
}
