/*
 * Result callback for an online-status subscription; success and failure are both ignored and
 * nothing is logged.
 */
package com.velvotec.knoknok.chat.ui

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

class HomeFragmentSubscribePeersOnlineStatusCallback : ResultCallback<Void?> {
    override fun onSuccess(aVoid: Void?) {}
    override fun onFailure(errorInfo: ErrorInfo?) {}
}
