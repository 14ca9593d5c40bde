/*
 * Logs fixed leave_onSuccess or leave_onFailure tags for an Agora RTM call with no result value.
 */
package com.velvotec.knoknok.chat.ui

import com.orhanobut.logger.Logger
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

class LeaveChannelCallback : ResultCallback<Void> {

    override fun onSuccess(p0: Void?) {
        Logger.e("leave_onSuccess")
    }

    override fun onFailure(p0: ErrorInfo?) {
        Logger.e("leave_onFailure")
    }
}
