/*
 * Gives withdrawal states integer codes; Success has ordinal 0 but value 1, so ordinal and code
 * differ.
 */
package com.velvotec.knoknok.mine.data

enum class WithdrawStatus(val value: Int) {
    Success(1), Being(0), Fail(2)
}
