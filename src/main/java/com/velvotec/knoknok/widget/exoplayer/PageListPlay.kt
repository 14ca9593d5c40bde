/*
 * Bundles one ExoPlayer with a PlayerView and a PlayerControlView, built from the application
 * context and wired to the same player at construction. switchPlayerView moves the player between
 * the held view and another view. release stops and frees the player, detaches both views and
 * leaves every field null.
 */
package com.velvotec.knoknok.widget.exoplayer

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import com.velvotec.common.AppGlobals
import com.velvotec.knoknok.R

class PageListPlay {
    var exoPlayer: ExoPlayer?=null
    var playerView: PlayerView? = null
    var controlView: PlayerControlView? = null
    var playUrl: String? = null

    init {
        val application: Application = AppGlobals.getApplication()
        val context: Context = application
        exoPlayer = ExoPlayer.Builder(context).build()
        // The view is inflated with a null parent, so it is attached nowhere until a caller adds
        // it.
        playerView = LayoutInflater.from(context).inflate(R.layout.layout_exo_player_view,null,false) as PlayerView
        controlView = LayoutInflater.from(context).inflate(R.layout.layout_exo_player_contorller_view,null,false) as PlayerControlView
        playerView!!.player = exoPlayer
        controlView!!.player = exoPlayer
    }


    /**
     * 释放掉ExoPlayer实例对象
     */
    fun release() {
        if (exoPlayer != null) {
            exoPlayer!!.playWhenReady = false
            exoPlayer!!.stop()
            exoPlayer!!.release()
            // Once the fields are null, the null checks turn a repeated release call into a no-op.
            exoPlayer = null
        }
        if (playerView != null) {
            playerView!!.player = null
            playerView = null
        }
        if (controlView != null) {
            controlView!!.player = null
            controlView = null
        }
    }

    fun switchPlayerView(newPlayerView: PlayerView, isAttach: Boolean) {
        if (playerView != null) {
            // With isAttach true, the player moves from the held playerView to newPlayerView. With
            // false, newPlayerView loses the player and the held view gets it back. The playerView
            // field itself is never reassigned here.
            playerView!!.player = if (isAttach) null else exoPlayer
        }
        newPlayerView.player = if (isAttach) exoPlayer else null
    }
}
