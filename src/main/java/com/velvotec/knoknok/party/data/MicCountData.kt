/*
 * A count with its description text and a selection flag that starts false.
 */
package com.velvotec.knoknok.party.data

data class MicCountData(
    val count: Int,
    val des: String,
    var isSelect: Boolean = false
)
