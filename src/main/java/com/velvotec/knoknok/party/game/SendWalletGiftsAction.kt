/*
 * Works like the gift sender but uses wallet data, sending to each listed stream in turn within
 * the activity's lifecycle scope.
 */
package com.velvotec.knoknok.party.game

import androidx.lifecycle.lifecycleScope
import com.velvotec.knoknok.party.data.PartyWalletData
import com.velvotec.knoknok.party.game.data.LiveStream
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SendWalletGiftsAction(private val activity: AudioGameActivity) :
    (PartyWalletData, MutableList<LiveStream>, Int) -> Unit {
    override fun invoke(
        partyWalletData: PartyWalletData,
        mutableList: MutableList<LiveStream>,
        amount: Int
    ) {
        activity.lifecycleScope.launch {
            mutableList.forEach {
                // The delay comes before every send, and closing the activity cancels the
                // remaining sends at this suspension point.
                delay(600)
                activity.mViewModel.sendWalletGifts(it, amount, partyWalletData)
            }
        }
    }
}
