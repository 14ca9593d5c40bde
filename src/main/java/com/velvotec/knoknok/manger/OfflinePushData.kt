/*
 * Pairs an integer type code with an ImUserData value as one immutable record.
 */
package com.velvotec.knoknok.manger

data class OfflinePushData(
    val type: Int,
    val params: ImUserData

)
