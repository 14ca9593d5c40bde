/*
 * Mutable record linking a stream id to its LiveStream; goldBean defaults to 0.
 */
package com.velvotec.knoknok.party.data

import com.velvotec.knoknok.party.game.data.LiveStream

data class ItemVoiceData(
    var streamID: String,
    var streamInfo: LiveStream,
    var goldBean: Int = 0
)
