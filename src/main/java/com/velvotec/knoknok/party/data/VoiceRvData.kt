/*
 * Pairs a Zego stream with its ID and a gold bean count that starts at zero.
 */
package com.velvotec.knoknok.party.data

import im.zego.zegoexpress.entity.ZegoStream

data class VoiceRvData(
    var streamID: String,
    var streamInfo: ZegoStream,
    var goldBean:Int=0
)
