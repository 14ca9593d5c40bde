/*
 * Holds whether a call was accepted, plus a user id.
 */
package com.velvotec.knoknok.manger

data class CallResult(var isAccept: Boolean, var userId: Int)
