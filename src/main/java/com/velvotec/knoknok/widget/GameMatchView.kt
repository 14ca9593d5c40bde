/*
 * Shows a two-sided match panel in which the local user's name and avatar are filled once at
 * inflation from UserManager, and the opponent side is switched between three states by
 * matching(), matchSuccess() and gameEnd(). Each state method sets the peer name, toggles between
 * the peer avatar and the matching indicator, and sets the score labels' visibility itself, so
 * callers can move between states in any order.
 */
package com.velvotec.knoknok.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ViewGameMatchBinding
import com.velvotec.knoknok.game.data.ReadyGameData
import com.velvotec.knoknok.manger.UserManager

/**
 * 游戏匹配界面
 */
class GameMatchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Bound in init through iniView, so it is ready before any state method is called.
     */
    lateinit var mBind: ViewGameMatchBinding

    init {
        iniView()
    }

    private fun iniView() {
        val view = LayoutInflater.from(context).inflate(R.layout.view_game_match, this, true)
        mBind = ViewGameMatchBinding.bind(view)
        // Uses safe calls, so with no user data both the name and the avatar are passed on as
        // null.
        mBind.tvNameSelf.text = UserManager.instanct.getUserData()?.userName
        ImageLoader.loadAvatar(context, UserManager.instanct.getUserData()?.avatar, mBind.ivSelf)
    }


    fun matchSuccess(data: ReadyGameData) {
        mBind.tvPeerName.text = data.matchUser.userName
        ImageLoader.loadAvatar(context, data.matchUser.avatar, mBind.ivPeer)
        mBind.ivPeer.visibility = VISIBLE
        mBind.ivPeerMatching.visibility = GONE

        mBind.tvPeerScore.visibility = GONE
        mBind.tvSelfScore.visibility = GONE
    }

    fun matching() {
        mBind.tvPeerName.text = context.getString(R.string.matching)
        mBind.ivPeer.visibility = GONE
        mBind.ivPeerMatching.visibility = VISIBLE

        mBind.tvPeerScore.visibility = GONE
        mBind.tvSelfScore.visibility = GONE

    }

    /**
     * -1 is the "no score" marker for both scores, handled differently per side: a missing self
     * score hides that label, while a missing peer score keeps its label visible with the waiting
     * text, e.g. gameEnd(data, 12) shows 12 for self and the waiting text for the peer.
     */
    fun gameEnd(data: ReadyGameData, selfScore: Int = -1, peerScore: Int = -1) {
        mBind.tvPeerName.text = data.matchUser.userName
        ImageLoader.loadAvatar(context, data.matchUser.avatar, mBind.ivPeer)
        mBind.ivPeer.visibility = VISIBLE
        mBind.ivPeerMatching.visibility = GONE

        if (selfScore == -1) {
            mBind.tvSelfScore.visibility = GONE
        }else{
            mBind.tvSelfScore.visibility = VISIBLE
            mBind.tvSelfScore.text = selfScore.toString()
        }

        if (peerScore == -1) {
            mBind.tvPeerScore.visibility = VISIBLE
            mBind.tvPeerScore.text = context.getString(R.string.waiting_for_results)
        }else{
            mBind.tvPeerScore.visibility = VISIBLE
            mBind.tvPeerScore.text = peerScore.toString()
        }

    }


}
