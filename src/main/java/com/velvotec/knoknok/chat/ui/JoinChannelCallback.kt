/*
 * Logs the result of an Agora RTM call that returns no value: a fixed tag on success, the error
 * description on failure.
 */
package com.velvotec.knoknok.chat.ui

import com.orhanobut.logger.Logger
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

class JoinChannelCallback : ResultCallback<Void> {
    override fun onSuccess(p0: Void?) {
        Logger.e("onSuccess")
    }

    override fun onFailure(p0: ErrorInfo?) {
        Logger.e(p0?.errorDescription.toString())
    }
}
