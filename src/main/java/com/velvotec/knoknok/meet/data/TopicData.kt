/*
 * Data record of nine read-only fields; sort and refId are strings, not numbers.
 */
package com.velvotec.knoknok.meet.data

data class TopicData(
    val copywritingId: Int,
    val copywritingType: Int,
    val isEnable: Int,
    val ext: String,
    val icon: String,
    val icon2: String,
    val name: String,
    val refId: String,
    val sort: String
)
