/*
 * Shop item kinds, each carrying the integer code held in value.
 */
package com.velvotec.knoknok.party.data

enum class ShopType(val value: Int) {
    Theme(1), Avatar(2)
}
