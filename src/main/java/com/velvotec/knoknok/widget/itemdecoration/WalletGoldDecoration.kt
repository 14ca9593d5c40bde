/*
 * Puts the same pixel gap on all four sides of every package, so the two columns sit two gaps
 * apart and the outer items sit one gap from the edge.
 */
package com.velvotec.knoknok.widget.itemdecoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gap around each gold package of the two-column recharge grid.
 */
class WalletGoldDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Five dp truncated to whole pixels: density 3 gives 15 px per side, so the columns sit 30 px
     * apart.
     */
    private val space = (5 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(space, space, space, space)
    }
}
