/*
 * Lists strings one per row, each next to its one-based order number.
 */
package com.velvotec.knoknok.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.base.adapter.VBViewHolder
import com.velvotec.knoknok.databinding.AdapterItemBackupMnemonicBinding

class BackupMnemonicAdapter : BaseBindingAdapter<AdapterItemBackupMnemonicBinding, String>() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): AdapterItemBackupMnemonicBinding {
        return AdapterItemBackupMnemonicBinding.inflate(inflater, parent, false)
    }

    override fun convertPlus(binding: AdapterItemBackupMnemonicBinding, item: String) {

    }

    override fun convertPlus2(
        holder: VBViewHolder<AdapterItemBackupMnemonicBinding>,
        binding: AdapterItemBackupMnemonicBinding,
        item: String
    ) {
        binding.tvContent.text = item
        // adapterPosition is zero-based, so the first string is labelled 1 and the twelfth is
        // labelled 12; the number comes from the holder's position at bind time, not from the
        // string.
        binding.tvOrder.text = (holder.adapterPosition + 1).toString()
    }
}
