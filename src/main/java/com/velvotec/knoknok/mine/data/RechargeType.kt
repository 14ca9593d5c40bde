/*
 * Names each recharge source with a fixed integer code in value, running from 0 through 8.
 */
package com.velvotec.knoknok.mine.data

enum class RechargeType(val value:Int) {
    BeanExchange(0),
    Recharge(1),
    Ad(2),
    Box(3),
    Sign(4),
    Invite(5),
    Agent(6),
    OpenVipSend(7),
    GameWin(8)
}
