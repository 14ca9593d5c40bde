/*
 * Send-result callback whose success and failure handlers are both empty, so outcomes are dropped.
 */
package com.velvotec.knoknok.chat.ui

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

internal class SendMessageCallback2 :
    ResultCallback<Void> {
    override fun onSuccess(unused: Void?) {}

    override fun onFailure(errorInfo: ErrorInfo?) {
    }
}
