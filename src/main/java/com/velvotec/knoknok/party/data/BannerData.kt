/*
 * cover, url and description may be null; bannerId and type cannot.
 */
package com.velvotec.knoknok.party.data

data class BannerData(
    val bannerId: Int,
    val type: Int,
    val cover: String?,
    val url: String?,
    val description: String?
)
