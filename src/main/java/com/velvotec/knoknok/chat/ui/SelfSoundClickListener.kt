/*
 * Plays the recorded sound at activity.sendSoundPath, showing the pause icon during AudioPlayer
 * playback and restoring the play icon on completion, whether it succeeded or not. Clicks do
 * nothing while no path is set.
 */
package com.velvotec.knoknok.chat.ui

import android.view.View
import com.velvotec.knoknok.R
import com.velvotec.knoknok.chat.AudioPlayer

class SelfSoundClickListener(
    private val activity: FriendChatActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val path = activity.sendSoundPath
        if (path != null) {
            activity.mBinding.ivPlay.setImageResource(R.mipmap.chat_audio_self_pause)
            AudioPlayer.getInstance().startPlay(path, object : AudioPlayer.Callback {
                override fun onCompletion(success: Boolean) {
                    activity.mBinding.ivPlay.setImageResource(R.mipmap.chat_audio_self_play)
                }
            })
        }
    }
}
