/*
 * Logs the result of a join request at error level: a fixed success text, or the error
 * description.
 */
package com.velvotec.knoknok.chat.ui

import com.orhanobut.logger.Logger
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

class JoinCallback : ResultCallback<Void?> {
    override fun onSuccess(p0: Void?) {
        Logger.e("onSuccess")
    }

    override fun onFailure(p0: ErrorInfo?) {
        Logger.e("${p0?.errorDescription}")
    }
}
