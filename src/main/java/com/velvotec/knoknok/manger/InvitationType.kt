/*
 * Integer codes for invitation kinds, read through value; SendCall is 1.
 */
package com.velvotec.knoknok.manger

enum class InvitationType(val value: Int) {
    // 匹配呼叫
    SendCall(1)
}
