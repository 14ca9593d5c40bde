/*
 * Binds each ReportData into a row whose title is the reason text. The title is grey when
 * tipOffType is -1 and uses color22 for any other value.
 */
package com.velvotec.knoknok.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ItemReportBinding
import com.velvotec.knoknok.main.data.ReportData

class ReportAdapter : BaseBindingAdapter<ItemReportBinding, ReportData>() {

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemReportBinding {
        return ItemReportBinding.inflate(inflater, parent, false)
    }

    override fun convertPlus(binding: ItemReportBinding, item: ReportData) {
        binding.tvTitle.text = item.reason

        // Both branches set the colour, so a recycled row never keeps the grey of a previous -1
        // item.
        if (item.tipOffType == -1) {
            binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_999))
        } else {
            binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color22))
        }
    }
}
