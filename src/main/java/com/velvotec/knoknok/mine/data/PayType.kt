/*
 * Names each payment channel with a fixed integer code held in value.
 */
package com.velvotec.knoknok.mine.data

enum class PayType(val value:Int) {
    GooglePay(0),
    Ios(1),
    Wechat(2),
    PayerMax(3)
}
