/*
 * Agora RTM callback for calls without a result; both success and failure are ignored.
 */
package com.velvotec.knoknok.chat.ui

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

class RtmCreateMessageCallbackOne : ResultCallback<Void> {
    override fun onSuccess(responseInfo: Void?) {

    }

    override fun onFailure(errorInfo: ErrorInfo?) {

    }
}
