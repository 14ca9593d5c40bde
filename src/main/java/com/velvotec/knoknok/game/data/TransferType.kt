package com.velvotec.knoknok.game.data

/**
 * @Desc 转账方式
 */
enum class TransferType(val value: Int) {
    /**
     * 链上转入
     */
    KKC_IN(2),

    /**
     * 链上转出
     */
    KKC_OUT(3),

    /**
     * 中国平台转入
     */
    CHINA_IN(0),

    /**
     * 中国平台转出
     */
    CHINA_OUT(1)
}
