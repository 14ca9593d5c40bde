/*
 * Each click builds a new TipsDialog holding a RemoveFriendAction bound to this listener and shows
 * it on the sheet's parent fragment manager.
 */
package com.velvotec.knoknok.mine.ui

import android.view.View

/**
 * Remove-friend click of the profile sheet: asks first, then runs RemoveFriendAction.
 */
internal class RemoveFriendConfirmClickListener(val sheetDialog: MineSheetDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val tipsDialog = TipsDialog()
        tipsDialog.setTipsListener(RemoveFriendAction(this))
        tipsDialog.showDialog(sheetDialog.parentFragmentManager)
    }
}
