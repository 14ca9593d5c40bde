/*
 * Holds one party topic's ids, names, icons, flags and sort order as a mutable record.
 */
package com.velvotec.knoknok.party.data

/**
 * Only classId and name must be given; every other field defaults to an empty string or zero.
 */
data class PartyTopicData(
    var classId : Int,
    var name : String,
    var arName : String = "",
    var classType : Int = 0,
    var cnName : String = "",
    var enName : String = "",
    var icon : String = "",
    var iconBak : String = "",
    var idName : String = "",
    var inName : String = "",
    var isEnable : Int = 0,
    var sort : Int = 0,
    var twName : String = "",
    var value : String = ""
)
