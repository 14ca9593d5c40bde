/*
 * Shows a narrow drop-down of preset gift counts; tapping one passes that count to the callback
 * set through selectCount and then closes the popup.
 */
package com.velvotec.knoknok.party.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.velvotec.knoknok.databinding.PopupPartyGiftUserBinding
import com.velvotec.knoknok.party.adapter.GiftsUserCountAdapter

class GiftCountPopup(val mContext: Context) : PopupWindow(mContext) {
    /**
     * Adapter positions map straight to this list, so a tap on the third row yields 99.
     */
    val mList = mutableListOf(1, 20, 99, 520)
    /**
     * Defaults to a no-op, so a tap before selectCount is called only dismisses the popup.
     */
    var listener: ((Int) -> Unit) = {}

    init {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = SizeUtils.dp2px(100f)
        // Together with isFocusable, a touch outside the window dismisses it.
        isOutsideTouchable = true
        isFocusable = true
        val binding = PopupPartyGiftUserBinding.inflate(LayoutInflater.from(mContext), null, false)
        contentView = binding.root
        binding.recycleview.layoutManager = LinearLayoutManager(mContext)
        val adapter = GiftsUserCountAdapter(mList)
        adapter.setOnItemClickListener { adapter, view, position ->
            listener.invoke(mList[position])
            dismiss()
        }
        binding.recycleview.adapter = adapter
    }

    /**
     * Replaces any earlier callback rather than adding to it.
     */
    fun selectCount(e: ((Int) -> Unit)) {
        this.listener = e
    }
}
