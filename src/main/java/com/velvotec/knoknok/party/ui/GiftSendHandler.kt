/*
 * Acts as a callback that sends one gift, with a given amount, to every stream in a list, one
 * view-model request per stream, in list order.
 */
package com.velvotec.knoknok.party.ui

import androidx.lifecycle.lifecycleScope
import com.velvotec.knoknok.party.data.GiftData
import com.velvotec.knoknok.party.game.data.LiveStream
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GiftSendHandler(
    private val activity: PartyActivity
) : (GiftData, MutableList<LiveStream>, Int) -> Unit {

    override fun invoke(
        giftData: GiftData,
        mutableList: MutableList<LiveStream>,
        amount: Int
    ) {
        activity.lifecycleScope.launch {
            for (selectedOption in mutableList) {
                // Pauses 600 ms before each send, including the first.
                delay(600)
                activity.mViewModel.sendGifts(
                    selectedOption,
                    amount,
                    giftData
                )
            }
        }
    }
}
