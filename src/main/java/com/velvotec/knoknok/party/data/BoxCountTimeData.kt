/*
 * Mutable holder of a Stage, a time value and two end flags.
 */
package com.velvotec.knoknok.party.data

data class BoxCountTimeData(
    var stage: Stage,
    var time: Long, var isEnd: Boolean, var isReceiveEnd: Boolean
)
