/*
 * Ranking kinds, each carrying the integer code held in value.
 */
package com.velvotec.knoknok.party.data

enum class RankType(val value: Int) {
    Attractive(1), Gift(2)
}
