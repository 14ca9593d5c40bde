/*
 * Holds one interest's names in several languages and its ids. Only isChoose can change after
 * creation.
 */
package com.velvotec.knoknok.bean.user

data class Interest(
    val arName: String,
    val clazzId: Int,
    val cnName: String,
    val enName: String,
    val idName: String,
    val inName: String,
    val interestId: Int,
    val name: String,
    val twName: String,
    var isChoose: Int
)
