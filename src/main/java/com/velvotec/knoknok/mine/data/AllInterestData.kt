package com.velvotec.knoknok.mine.data

import com.velvotec.knoknok.bean.user.Interest

/**
 * 兴趣列表
 */
data class AllInterestData(
    val clazzId: Int,
    val clazzName: String,
    val interestList: List<Interest>
)
