/*
 * Maps each exchange kind to its integer code, 0 to 2.
 */
package com.velvotec.knoknok.mine.data

enum class ExchangeType(val value: Int){
    Gold(0),
    Money(1),
    /**
     * 广告兑换金币
     */
    AD(2)
}
