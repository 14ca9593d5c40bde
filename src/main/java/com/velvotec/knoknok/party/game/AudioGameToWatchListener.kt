/*
 * Implements GiftViewKt.ToWatchListener, but toWatch takes the GiftBigModel and does nothing with
 * it.
 */
package com.velvotec.knoknok.party.game

import com.velvotec.knoknok.widget.giftkt.GiftBigModel
import com.velvotec.knoknok.widget.giftkt.GiftViewKt

/**
 * 外跳礼物回调  todo: 暂时未处理
 */
class AudioGameToWatchListener:GiftViewKt.ToWatchListener{
    override fun toWatch(data: GiftBigModel) {
    }
}
