/*
 * Holds one record with a price, a rule type id and a time.
 */
package com.velvotec.knoknok.mine.data

data class EkcRecordData(val price: Float, val ruleTypeId: Int, val time: Long)
