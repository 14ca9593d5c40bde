/*
 * Read-only box opening record holding time, type, records and a times count.
 */
package com.velvotec.knoknok.party.data

data class BoxRecordData(
    val openTime: Long,
    val openType: Int,
    val recordList: List<Record>,
    val times: Int
)
