/*
 * Pairs an image URL with its string id as one immutable value.
 */
package com.velvotec.knoknok.chat.data

data class AlbumData(
    val imageUrl: String,
    val id: String
)
