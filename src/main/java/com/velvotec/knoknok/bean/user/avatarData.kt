/*
 * Data holder for an avatar entry; isBuy is its only var, so only it can change after
 * construction.
 */
package com.velvotec.knoknok.bean.user

data class avatarData(
    val arName: String,
    val cnName: String,
    val enName: String,
    val gif: String,
    val gold: Int,
    val idName: String,
    val inName: String,
    var isBuy: Int,
    val isEnable: Int,
    val name: String,
    val ptName: String,
    val shopId: Int,
    val shopType: Int,
    val twName: String
)
