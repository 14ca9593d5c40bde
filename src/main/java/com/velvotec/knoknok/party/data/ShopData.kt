package com.velvotec.knoknok.party.data

/**
 * isBuy is mutable so purchase state can change in place; inUse defaults to 0 only when omitted,
 * while an explicit null stays null.
 */
data class ShopData(
    val arName: String,
    val cnName: String,
    val enName: String,
    val gif: String,
    val gold: Int,
    val idName: String,
    val inName: String,
    var isBuy: Int,//是否购买 0 未购买
    val isEnable: Int,//是否可用
    val name: String,
    val ptName: String,
    val shopId: Int,
    val shopType: Int,//0背景 1贵族 2座驾 3农场 4背包
    val twName: String,
    val inUse: Int?=0//是否使用中 0没使用
)
