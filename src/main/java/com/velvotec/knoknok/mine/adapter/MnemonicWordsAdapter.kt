/*
 * Lists MnemonicWordsData words as plain text cells, starting with no data, and shows each word's
 * selection state by text color alone.
 */
package com.velvotec.knoknok.mine.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.knoknok.databinding.AdapterItemMnemonicWordsBinding
import com.velvotec.knoknok.mine.data.MnemonicWordsData

class MnemonicWordsAdapter : BaseBindingAdapter<AdapterItemMnemonicWordsBinding, MnemonicWordsData>() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): AdapterItemMnemonicWordsBinding {
       return AdapterItemMnemonicWordsBinding.inflate(inflater,parent,false)
    }

    override fun convertPlus(
        binding: AdapterItemMnemonicWordsBinding,
        item: MnemonicWordsData
    ) {
        binding.tvTitle.setText(item.content)
        // A selected word is drawn in the lighter #B7BCC5 grey and an unselected one in dark
        // #222222. The color is set in both branches so that a reused cell never keeps the
        // previous word's color.
        if(item.isSelect){
            binding.tvTitle.setTextColor(Color.parseColor("#B7BCC5"))
        }else{
            binding.tvTitle.setTextColor(Color.parseColor("#222222"))
        }

    }

}
