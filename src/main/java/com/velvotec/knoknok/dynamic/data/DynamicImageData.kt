package com.velvotec.knoknok.dynamic.data

/**
 * Image id and URL, both reassignable.
 */
data class DynamicImageData(var imageId: Long, var imageUrl: String)
