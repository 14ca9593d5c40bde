/*
 * Gives every item a bottom gap while the other sides stay zero from super. dp2px scales with
 * screen density, so 10dp becomes 30px at density 3.
 */
package com.velvotec.knoknok.mine.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

/**
 * 10dp below each coin item of the wallet grid.
 */
class WalletItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = SizeUtils.dp2px(10f)
    }
}
