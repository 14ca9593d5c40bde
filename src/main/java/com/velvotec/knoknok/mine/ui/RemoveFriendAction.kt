/*
 * Runs once the removal is confirmed: shows loading on the owner's sheet, then calls addFriend
 * with 0 for that sheet's userId.
 */
package com.velvotec.knoknok.mine.ui

/**
 * Shows loading, then removes (unfollows) the dialog's user as a friend.
 */
internal class RemoveFriendAction(private val owner: RemoveFriendConfirmClickListener) : () -> Unit {
    override fun invoke() {
        owner.sheetDialog.showLoading()
        owner.sheetDialog.mViewModel.addFriend(0, owner.sheetDialog.userId)
    }

}
