/*
 * Pairs each tradable currency's integer code with a display name. CHINA_KKC and KKC both show
 * "KKC".
 */
package com.velvotec.knoknok.mine.data

/**
 * 支持交易的币种
 */
enum class AssetsType(val value: Int, val assetsName: String) {
    KKC(1, "KKC"),
    EKC(2, "EKC"),
    APT(3, "APT"),
    KSC(4, "KSC"),
    KSB(5, "KSB"),
    CHINA_KKC(6, "KKC"),
    MATIC(7, "MATIC"),
    BNB(8, "BNB"),
}
