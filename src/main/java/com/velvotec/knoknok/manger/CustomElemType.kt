package com.velvotec.knoknok.manger

/**
 * The "type" of a custom IM message's JSON.
 */
enum class CustomElemType(val type: Int) {
    // 送礼横幅
    SendGift(1),

    // 开盲盒横幅
    OpenBox(2),

    // 分享动态
    Dynamic(3),

    // 游戏结果
    GameOverResult(4)
}
