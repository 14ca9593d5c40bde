/*
 * Holds three integer settings: audio, image and invitation values.
 */
package com.velvotec.knoknok.meet.data

data class MatchSettingData(
    val audio: Int,
    val image: Int,
    val invitation: Int
)
