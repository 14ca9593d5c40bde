/*
 * Opens a new PartyOnlineUserDialog on each click and routes its three callbacks to the activity.
 * showUser goes to showUserDialog with the user id. kickOutRoom goes to hostKickOutRoom, and
 * switchMic, with its up or down flag, goes to hostSwitchUserMic; both also pass the user's name
 * and avatar.
 */
package com.velvotec.knoknok.party.game

import android.view.View
import com.velvotec.knoknok.party.ui.PartyOnlineUserDialog

/**
 * 弹出对话框  在线用户
 */
internal class OnlineUserClickListener(private val activity: AudioGameActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val dialog = PartyOnlineUserDialog()
        dialog.setOnSelectListener(object : PartyOnlineUserDialog.OnPartySelectListener {
            override fun showUser(userId: Int) {
                activity.showUserDialog(userId)
            }

            override fun kickOutRoom(userId: Int, name: String, avatar: String) {
                activity.hostKickOutRoom(userId, name, avatar)
            }

            override fun switchMic(isUp: Boolean, userId: Int, name: String, avatar: String) {
                activity.hostSwitchUserMic(isUp, userId, name, avatar)
            }
        })
        dialog.show(activity.supportFragmentManager, "PartyOnlineUserDialog")
    }
}
