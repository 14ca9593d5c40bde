/*
 * Emits 1 to 30, each after a one-second delay, so 30 arrives at thirty seconds.
 */
package com.velvotec.knoknok.chat.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

fun voiceTimerFlow() = flow {
    for (i in 1..30) {
        delay(1000)
        emit(i)
    }
}
