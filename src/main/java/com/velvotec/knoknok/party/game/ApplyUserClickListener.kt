/*
 * Opens a new PartyApplyUserDialog of join requests on each click. Each agree or decline choice is
 * forwarded to the activity's hostRespondJoinLive, with the requester's id, name, avatar and
 * index.
 */
package com.velvotec.knoknok.party.game

import android.view.View
import com.velvotec.knoknok.party.ui.PartyApplyUserDialog

/**
 * 弹出请求列表
 */
internal class ApplyUserClickListener(private val activity: AudioGameActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val dialog = PartyApplyUserDialog()
        dialog.setOnSelectListener(object : PartyApplyUserDialog.OnPartySelectListener {
            override fun agree(isAgree: Boolean, userId: Int, name: String, avatar: String, index: Int) {
                activity.hostRespondJoinLive(isAgree, userId, name, avatar, index)
            }
        })
        dialog.show(activity.supportFragmentManager, "PartyApplyUserDialog")
    }
}
