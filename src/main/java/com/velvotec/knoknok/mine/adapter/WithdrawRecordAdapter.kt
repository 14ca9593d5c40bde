/*
 * Shows withdrawal records in a list. Each row gets the gold-bean count in a localized title, the
 * amount with a plus sign, the update time and a status whose color and text depend on the status
 * code. The adapter also implements LoadMoreModule, the list library's interface for load-more
 * support.
 */
package com.velvotec.knoknok.mine.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ItemWithdrawRecordBinding
import com.velvotec.knoknok.mine.data.WithdrawRecordData
import com.velvotec.knoknok.mine.data.WithdrawStatus

class WithdrawRecordAdapter :
    BaseBindingAdapter<ItemWithdrawRecordBinding, WithdrawRecordData>(), LoadMoreModule {

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemWithdrawRecordBinding {
        return ItemWithdrawRecordBinding.inflate(inflater, parent, false)
    }

    override fun convertPlus(binding: ItemWithdrawRecordBinding, item: WithdrawRecordData) {
        binding.apply {
            // goldBean is passed as a string into the withdraw_bean format, so that resource needs
            // a placeholder that takes a string.
            tvTitle.text = String.format(context.getString(R.string.withdraw_bean), item.goldBean.toString())
            tvMoney.text = "+${item.amount}"
            // updateTime is read as epoch milliseconds and formatted in the device's default time
            // zone.
            tvTime.text = TimeUtils.millis2String(item.updateTime, "yyyy.MM.dd HH:mm:ss")
            // status is matched against each enum's value. Any other code, including unknown ones,
            // falls through to the yellow pending style.
            when (item.status) {
                WithdrawStatus.Success.value -> {
                    tvState.setTextColor(Color.parseColor("#00CA48"))
                    tvState.text = context.getString(R.string.withdraw_success)
                }
                WithdrawStatus.Fail.value -> {
                    tvState.setTextColor(Color.parseColor("#FF2B2D"))
                    tvState.text = context.getString(R.string.withdraw_fail)
                }
                else -> {
                    tvState.setTextColor(Color.parseColor("#FCC000"))
                    tvState.text = context.getString(R.string.withdraw_being)
                }
            }
        }
    }

}
