/*
 * Binds image entries where a null or empty entry stands for the add entry. That entry shows ivAdd
 * over a white rounded fill. Any other entry is read as a local file path, turned into a file Uri
 * and loaded into ivCover with a corner argument of 12, with ivAdd hidden.
 */
package com.velvotec.knoknok.dynamic.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.AdapterItemDynamicImageBinding
import java.io.File

class DynamicImageAdapter(

): BaseBindingAdapter<AdapterItemDynamicImageBinding, String?>() {

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): AdapterItemDynamicImageBinding
            = AdapterItemDynamicImageBinding.inflate(inflater, parent, false)


    override fun convertPlus(binding: AdapterItemDynamicImageBinding, item: String?) {
        if (item.isNullOrEmpty()) {
            binding.ivAdd.visibility = View.VISIBLE
            ImageLoader.loadRoundImage(
                context,
                ContextCompat.getColor(context, R.color.white),
                binding.ivCover,
                12
            )
        } else {
            // ivAdd is hidden explicitly because a holder can be reused from an add entry.
            binding.ivAdd.visibility = View.GONE
            // Uri.fromFile does not check that the file exists, so the path must name a readable
            // local file.
            ImageLoader.loadRoundImage(context, Uri.fromFile(File(item)), binding.ivCover, 12)
        }
    }

}
