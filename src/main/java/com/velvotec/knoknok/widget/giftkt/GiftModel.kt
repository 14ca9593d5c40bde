/*
 * Base type for gifts: an id used to merge repeated gifts, a stackable count and a type code.
 */
package com.velvotec.knoknok.widget.giftkt

/**
 * 礼物model
 */
abstract class GiftModel {
    enum class TYPE(val value: Int) {
        Gift(1), BigGift(2);
    }

    /**
     * 全局唯一标示
     */
    abstract val id: String

    /**
     *礼物叠加数量
     */
    abstract val giftCount: Int
    abstract fun addCount(count: Int)

    /**
     * 礼物类型
     */
    abstract val type: Int

}
