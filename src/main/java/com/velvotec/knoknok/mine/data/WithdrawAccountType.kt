/*
 * Gives each withdrawal account type a fixed integer code, read through value.
 */
package com.velvotec.knoknok.mine.data

enum class WithdrawAccountType(val value: Int) {
    WeChat(0), PayerMax(1)
}
