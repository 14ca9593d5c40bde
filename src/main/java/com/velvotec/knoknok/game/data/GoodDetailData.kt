/*
 * Holds a good's title and cover string, both non-null.
 */
package com.velvotec.knoknok.game.data

data class GoodDetailData(
    val title: String,
    val cover: String
)
