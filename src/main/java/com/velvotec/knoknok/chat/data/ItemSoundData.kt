/*
 * Pairs a sound file path with its integer duration.
 */
package com.velvotec.knoknok.chat.data

data class ItemSoundData(
    val path: String,
    val duration: Int
)
