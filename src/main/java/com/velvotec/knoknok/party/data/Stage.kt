/*
 * Defines three durations, each pairing an Int count with its display label.
 */
package com.velvotec.knoknok.party.data

enum class Stage(val time:Int,val timeString:String) {
    OneStage(1,"1:00"),
    TwoStage(5,"5:00"),
    ThreeStage(10,"10:00")
}
