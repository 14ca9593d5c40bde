/*
 * Adjusts the spacing around each item in a small RecyclerView holding two to six items.
 * getItemOffsets looks at the adapter's item count and the view's position, then sets gaps on the
 * item's left, right and bottom edges. From four items up, items are paired, with even positions
 * given right space and odd positions given left space. Every position except the last pair also
 * gets a bottom gap.
 */
package com.velvotec.knoknok.party.game.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

class FloatItemDecoration: RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The base implementation sets all four offsets to zero. An item count of null, one, or
        // more than six keeps that zero rect and gets no spacing.
        super.getItemOffsets(outRect, view, parent, state)
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        // This is the layout position, not the adapter position, so offsets follow the items
        // currently laid out even while adapter updates are pending.
        val position = layoutParams.viewLayoutPosition
        val count = parent.adapter?.itemCount

        // Each indexed assignment calls Rect.set(left, top, right, bottom). For example,
        // outRect[0, 0, 0] = 11dp puts an 11dp gap only below the item.
        when (count) {
            2 -> {
                if (position == 0) {
                    outRect[0, 0, 0] = SizeUtils.dp2px(11f)
                }
            }
            // With three items, the first gets only a bottom gap. The next two get 4dp on their
            // facing sides, making an 8dp gap between them.
            3 -> {
                when (position) {
                    0 -> {
                        outRect[0, 0, 0] =
                            SizeUtils.dp2px(11f)
                    }
                    1 -> {
                        outRect[0, 0, SizeUtils.dp2px(4f)] = 0
                    }
                    2 -> {
                        outRect[SizeUtils.dp2px(4f), 0, 0] = 0
                    }
                }
            }
            4 -> {
                when (position) {
                    0 -> {
                        outRect[0, 0, SizeUtils.dp2px(4f)] =
                            SizeUtils.dp2px(11f)
                    }
                    1 -> {
                        outRect[SizeUtils.dp2px(4f), 0, 0] =
                            SizeUtils.dp2px(11f)
                    }
                    2 -> {
                        outRect[0, 0, SizeUtils.dp2px(4f)] = 0
                    }
                    3 -> {
                        outRect[SizeUtils.dp2px(4f), 0, 0] = 0
                    }
                }
            }
            // With five items, position 0 stands alone and the next two pairs are split by 8dp on
            // each facing side (16dp in total). Only the first pair gets the 11dp bottom gap.
            5 -> {
                when (position) {
                    0 -> {
                        outRect[0, 0, 0] =
                            SizeUtils.dp2px(11f)
                    }
                    1 -> {
                        outRect[0, 0, SizeUtils.dp2px(8f)] =
                            SizeUtils.dp2px(11f)
                    }
                    2 -> {
                        outRect[SizeUtils.dp2px(8f), 0, 0] =
                            SizeUtils.dp2px(11f)
                    }
                    3 -> {
                        outRect[0, 0, SizeUtils.dp2px(8f)] = 0
                    }
                    4 -> {
                        outRect[SizeUtils.dp2px(8f), 0, 0] = 0
                    }
                }
            }
            6 -> {
                when (position) {
                    0 -> {
                        outRect[0, 0, SizeUtils.dp2px(8f)] =
                            SizeUtils.dp2px(11f)
                    }
                    1 -> {
                        outRect[SizeUtils.dp2px(8f), 0, 0] =
                            SizeUtils.dp2px(11f)
                    }
                    2 -> {
                        outRect[0, 0, SizeUtils.dp2px(8f)] =
                            SizeUtils.dp2px(11f)
                    }
                    3 -> {
                        outRect[SizeUtils.dp2px(8f), 0, 0] =
                            SizeUtils.dp2px(11f)
                    }
                    4 -> {
                        outRect[0, 0, SizeUtils.dp2px(8f)] = 0
                    }
                    5 -> {
                        outRect[SizeUtils.dp2px(8f), 0, 0] = 0
                    }
                }
            }
        }
    }
}
