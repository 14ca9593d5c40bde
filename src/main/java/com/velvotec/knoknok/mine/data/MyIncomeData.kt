/*
 * Immutable pair of Int values holding history income and today's income.
 */
package com.velvotec.knoknok.mine.data

data class MyIncomeData(
    val historyIncome: Int,
    val todayIncome: Int
)
