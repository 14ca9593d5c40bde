/*
 * Logs a failure at error level, using toString when message is null.
 */
package com.velvotec.knoknok.party

import com.orhanobut.logger.Logger

internal fun logSendWalletGiftsError(error: Throwable) {
    Logger.e(error.message ?: error.toString())
}
