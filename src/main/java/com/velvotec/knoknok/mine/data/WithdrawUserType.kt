/*
 * Gives each withdrawal user kind an integer code; here each code equals its ordinal.
 */
package com.velvotec.knoknok.mine.data

enum class WithdrawUserType(val value: Int) {
    Common(0), Host(1), Guild(2)
}
