/*
 * Mutable moment record whose id and media type default to zero.
 */
package com.velvotec.knoknok.chat.data

class CustomMessageDynamicData {
    var momentId: Long = 0L
    var mediaType: Int = 0
    var mediaCover: String? = null
    var text: String? = null
}
