/*
 * Applies one remote ZegoUser to the call screen. Its numeric userID, plus the name and avatar
 * decoded from its userName JSON, become the activity's peer fields. The avatar fills both avatar
 * views, and the nickname is shown.
 */
package com.velvotec.knoknok.meet.ui

import android.os.SystemClock
import androidx.core.view.isVisible
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.manger.ZegoManager
import im.zego.zegoexpress.entity.ZegoUser

internal class RoomUserUpdateRunnable(
    val outer:ZegoEventListener,
    val item: ZegoUser
) : Runnable {

    override fun run() {
        val zegoUser = ZegoManager.instance.jsonToUser(item.userName)
        // userID must parse as an Int; toInt throws otherwise.
        outer.activity.peerUserId =  item.userID.toInt()
        outer.activity.peerName = zegoUser.name
        outer.activity.peerAvatar = zegoUser.avatar

        ImageLoader.loadAvatar(
            outer.activity, zegoUser.avatar, outer.activity.mBinding.toolbarAvatar
        )
        ImageLoader.loadAvatar(
            outer.activity, zegoUser.avatar, outer.activity.mBinding.ivPeerAvatar
        )


        outer.activity.mBinding.tvNickname.text = zegoUser.name
        // The call timer restarts from zero each time this runs.
        val base = SystemClock.elapsedRealtime()
        outer.activity.mBinding.chronometer.setBase(base)
        outer.activity.mBinding.chronometer.start()
        if (UserManager.instanct.userId < item.userID.toInt()) {
            outer.activity.mBinding.rlTopicNext.isVisible = true
        }
    }
}
