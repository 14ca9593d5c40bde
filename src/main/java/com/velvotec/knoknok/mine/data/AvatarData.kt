/*
 * Holds the single url of an avatar image.
 */
package com.velvotec.knoknok.mine.data

data class AvatarData(
    val url: String
)
