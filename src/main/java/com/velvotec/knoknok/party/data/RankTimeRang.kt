/*
 * Ranking periods, each carrying the integer code held in value.
 */
package com.velvotec.knoknok.party.data

enum class RankTimeRang(val value: Int) {
    Day(1), Week(2), Month(3)
}
