/*
 * Shows each BankData as a single row whose only content is its bank name.
 */
package com.velvotec.knoknok.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.knoknok.databinding.AdapterItemBankBinding
import com.velvotec.knoknok.mine.data.BankData

class BankAdapter : BaseBindingAdapter<AdapterItemBankBinding, BankData>() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): AdapterItemBankBinding {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        return AdapterItemBankBinding.inflate(inflater, parent, false)
    }

    override fun convertPlus(binding: AdapterItemBankBinding, item: BankData) {
        binding.tvTitle.text = item.bank
    }
}
