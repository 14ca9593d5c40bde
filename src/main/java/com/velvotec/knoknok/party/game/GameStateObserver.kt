/*
 * Routes game state changes, keyed by their state string, to the activity, the game manager or a
 * view model, and ignores any other state. A ready click readies the user at once for a free game.
 * For a priced game it opens a confirmation dialog that carries the change. Cancelling a join
 * first withdraws readiness if the player's stored state says ready, then always leaves the game.
 * At settlement only the host saves the game, off the main thread.
 */
package com.velvotec.knoknok.party.game

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.velvotec.knoknok.manger.GameManager
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.party.data.RoleType
import com.velvotec.knoknok.party.game.data.GameStateChange
import com.velvotec.knoknok.party.game.ui.JoinGameSureDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class GameStateObserver<T>(private val activity: AudioGameActivity) :
    Observer<GameStateChange> {
    override fun onChanged(change: GameStateChange) {
        when (change.state) {
            "mg_common_self_click_ready_btn" -> {

                // A null mPartyInfoData makes this comparison false, so the dialog opens with a
                // price of 0.
                if (activity.mPartyInfoData?.gamePrice == 0) {
                    activity.notifyAppCommonSelfReady(true)
                } else JoinGameSureDialog(
                    activity.mPartyInfoData?.gamePrice ?: 0
                ).apply {
                    selectSure(GameStateChangeListener(this@GameStateObserver.activity, change))
                }.show(activity.supportFragmentManager, "JoinGameSureDialog")
            }
            "mg_common_self_click_cancel_join_btn" -> {
                // A malformed state string or a missing isReady key throws here. The exception is
                // caught so that the leave call after the block still runs.
                try {
                    var playReady =
                        GameManager.getInstance().game
                            ?.getPlayerState(
                                UserManager.getInstanct().userId.toString(),
                                "mg_common_player_ready"
                            )
                    if (!playReady.isNullOrEmpty()) {
                        if (JSONObject(playReady)
                                .getBoolean("isReady")
                        ) GameManager.getInstance()
                            .notifyAppCommonSelfReady(false)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
                GameManager.getInstance().notifyAppCommonSelfIn(false, -1)
            }
            "mg_common_game_settle" -> {
                if (activity.mRoleType === RoleType.HOST) {
                    // The save runs on the IO dispatcher within the activity's lifecycle scope,
                    // and a null zegoGameId is passed as the text "null".
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        activity.mViewModel.saveGame(
                            activity.mPartyInfoData?.gamePrice ?: 0,
                            activity.mPartyInfoData?.zegoGameId.toString()
                        )
                    }
                }
            }
            "mg_common_self_click_join_btn" -> {
                activity.notifyAppCommonSelfIn(true, change.dataJson)
            }
        }
    }

}
