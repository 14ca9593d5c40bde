package com.velvotec.knoknok.mine.data

/**
 * 会员特权的数据类
 */
data class BannerVipData(
    val image:Int,
    val title:String,
    val des:String
)
