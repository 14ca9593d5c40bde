/*
 * Sends one gift per listed stream, one after another, in a coroutine bound to the activity
 * lifecycle.
 */
package com.velvotec.knoknok.party.game

import androidx.lifecycle.lifecycleScope
import com.velvotec.knoknok.party.data.GiftData
import com.velvotec.knoknok.party.game.data.LiveStream
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SendGiftsAction(private val activity: AudioGameActivity) :
    (GiftData, MutableList<LiveStream>, Int) -> Unit {
    override fun invoke(giftData: GiftData, mutableList: MutableList<LiveStream>, amount: Int) {
        activity.lifecycleScope.launch {
            mutableList.forEach {
                // Each send waits 600 ms first, so three streams take about 1.8 seconds.
                delay(600)
                activity.mViewModel.sendGifts(it, amount, giftData)
            }
        }
    }

}
