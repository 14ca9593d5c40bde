/*
 * Integer codes for EkcTaskData.receiveStatus: not received, claimable, already received.
 */
package com.velvotec.knoknok.game.data

enum class EkcTaskReceiveStatus(val value: Int) {
    //0:未领取;1:可领取;2:已领取
    NotReceive(0),
    Available(1),
    Received(2),

}
