/*
 * Reacts to a Boolean result: true marks the current user ready through
 * notifyAppCommonSelfReady(true), and false calls the activity's toPay.
 */
package com.velvotec.knoknok.party.game

import com.velvotec.knoknok.party.game.data.GameStateChange

class GameStateChangeListener(private val activity: AudioGameActivity, private val change: GameStateChange
): (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            activity.notifyAppCommonSelfReady(true)
        } else {
            activity.toPay()
        }
    }
}
