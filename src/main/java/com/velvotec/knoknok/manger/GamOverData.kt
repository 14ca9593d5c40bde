/*
 * Game over data: gold amount, type and a list of user names.
 */
package com.velvotec.knoknok.manger

data class GamOverData(
    val gold: Int,
    val type: Int,
    val userNameList: List<String>
)
