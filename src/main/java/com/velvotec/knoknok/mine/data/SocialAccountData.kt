package com.velvotec.knoknok.mine.data

/**
 * 社交账号
 */
data class SocialAccountData(
    val account: String,
    val type: Int
)
