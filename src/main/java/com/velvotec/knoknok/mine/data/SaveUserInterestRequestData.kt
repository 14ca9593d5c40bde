package com.velvotec.knoknok.mine.data

/**
 * 保存用户兴趣爱好请求
 */
data class SaveUserInterestRequestData(
    val interestIdList: List<Int>
)
