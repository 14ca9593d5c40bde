package com.velvotec.knoknok.chat.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.knoknok.chat.data.AlbumData
import com.velvotec.knoknok.databinding.ItemAlbumBinding
import java.io.File

/**
 * Shows one thumbnail per AlbumData item; only the image is bound.
 */
class AlbumAdapter : BaseBindingAdapter<ItemAlbumBinding, AlbumData>() {
    override fun convertPlus(binding: ItemAlbumBinding, item: AlbumData) {
        // imageUrl is treated as a local file path, not a web address, so it is wrapped in a file
        // Uri before Glide loads it.
        Glide.with(context).load(Uri.fromFile(File(item.imageUrl))).into(binding.ivAlbum)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ItemAlbumBinding {
        //创建viewBinding对象，使用方法和在fragment，activity中一样
        return ItemAlbumBinding.inflate(inflater, parent, false)
    }

}
