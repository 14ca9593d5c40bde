package com.velvotec.knoknok.mine.ui

/**
 * Shows loading, then sends the add-friend request for the dialog's user.
 */
internal class AddFriendAction(private val owner: InitView9Listener) : () -> Unit {
    override fun invoke() {
        owner.sheetDialog.showLoading()
        owner.sheetDialog.mViewModel.addFriend(0, owner.sheetDialog.userId)
    }

}
