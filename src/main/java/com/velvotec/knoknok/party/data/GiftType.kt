/*
 * Two gift kinds, each carrying the integer code held in value.
 */
package com.velvotec.knoknok.party.data

enum class GiftType(val value: Int) {
    Party(1), Hand(2)
}
