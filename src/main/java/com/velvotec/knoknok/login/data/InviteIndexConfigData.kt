/*
 * Invite setting holding an Int enable flag and a Long stop time.
 */
package com.velvotec.knoknok.login.data

data class InviteIndexConfigData(
    val isEnable:Int,
    val stopTime:Long
)
