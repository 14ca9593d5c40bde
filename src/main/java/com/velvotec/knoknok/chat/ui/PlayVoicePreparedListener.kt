/*
 * Shows a voice bubble's time once its media player is prepared. It marks the activity as playing
 * and, in the activity's lifecycle scope, collects a flow that emits the playback position exactly
 * once. That emission rewrites the self or peer label on the UI thread from activity.mediaPlayer,
 * showing either elapsed or total seconds.
 */
package com.velvotec.knoknok.chat.ui

import android.media.MediaPlayer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

internal class PlayVoicePreparedListener(private val activity: ChatActivity, private val isSelf: Boolean) :
    MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        activity.isPlaying = true
        activity.lifecycleScope.launch {
            activity.playFlow = flow {
                // Position is in milliseconds, and integer division floors it to whole seconds, so
                // 4500 becomes 4.
                var currentTime = activity.mediaPlayer?.currentPosition!! / 1_000
                emit(currentTime)
            }.also {
                it.collect {
                    it.toInt()
                    activity.runOnUiThread {
                        try {
                            // While the player is playing, the label shows elapsed seconds such as
                            // "4s"; in any other state it falls through to the full duration.
                            if (activity.mediaPlayer != null && activity.mediaPlayer?.isPlaying == true) {
                                val sec = activity.mediaPlayer?.currentPosition?.div(1_000)
                                if (isSelf) {
                                    activity.mBinding.tvSelfTime.text = "${sec}s"
                                } else {
                                    activity.mBinding.tvPeerTime.text = "${sec}s"
                                }
                            } else {
                                // A player that is not playing shows its total length instead, so
                                // a 12800 ms clip reads "12s".
                                val sec = activity.mediaPlayer?.duration?.div(1_000)
                                if (isSelf) {
                                    activity.mBinding.tvSelfTime.text = "${sec}s"
                                } else {
                                    activity.mBinding.tvPeerTime.text = "${sec}s"
                                }
                            }
                        } catch (_: IllegalArgumentException) {
                        }
                    }
                }
            }
        }
    }
}
