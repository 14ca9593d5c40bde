/*
 * Invoked with no arguments; it shows the listener owner's loading, then sends addFriend with 0
 * and the owner's userId.
 */
package com.velvotec.knoknok.mine.ui

/**
 * Unfollows (isAttent 0) the user of the sheet that opened the remove-friend dialog.
 */
class RemoveFriendCallback(private val listener: RemoveFriendClickListener) : () -> Unit {
    override fun invoke() {
        listener.owner.showLoading()
        listener.owner.mViewModel.addFriend(0, listener.owner.userId)
    }
}
