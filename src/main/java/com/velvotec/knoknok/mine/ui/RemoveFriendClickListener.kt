/*
 * Opens a confirmation dialog for removing the friend. It passes the owner's user name as an
 * argument, which is null without user data, and a callback that holds this listener.
 */
package com.velvotec.knoknok.mine.ui

import android.os.Bundle
import android.view.View

class RemoveFriendClickListener constructor(internal val owner: MineSheetDialog): View.OnClickListener {
    override fun onClick(v: View?) {
        val dialog = RemoveFriendDialog()
        dialog.removeListener(RemoveFriendCallback(this))
        val bundle = Bundle()
        bundle.putString("userName", owner.userData?.userName)
        dialog.arguments = bundle
        dialog.show(owner.parentFragmentManager, "RemoveFriendDialog")
    }

}
