/*
 * Ways of taking a seat; userApplyMic only toasts on Invite, seats the user at once on Free, and
 * otherwise sends an apply request.
 */
package com.velvotec.knoknok.party.data

// 上麦方式
enum class OnMicType(val value: Int) {
    Free(1), Apply(2), Invite(3)
}
