/*
 * Acts as a callback that sends a wallet gift, with a given amount, to every stream in a list
 * through the view model, one request per stream in list order.
 */
package com.velvotec.knoknok.party.ui

import androidx.lifecycle.lifecycleScope
import com.velvotec.knoknok.party.data.PartyWalletData
import com.velvotec.knoknok.party.game.data.LiveStream
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WalletGiftSendHandler(
    private val activity: PartyActivity
): (PartyWalletData, MutableList<LiveStream>, Int) ->Unit  {
    override fun invoke(
        partyWalletData: PartyWalletData,
        mutableList: MutableList<LiveStream>,
        amount: Int
    ) {
        activity.lifecycleScope.launch {
            for (selectedOption in mutableList) {
                // Pauses 600 ms before each send, including the first.
                delay(600)
                activity.mViewModel.sendWalletGifts(
                    selectedOption,
                    amount,
                    partyWalletData
                )
            }
        }
    }
}
