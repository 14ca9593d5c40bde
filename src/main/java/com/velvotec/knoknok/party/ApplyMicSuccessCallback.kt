package com.velvotec.knoknok.party

import com.blankj.utilcode.util.ToastUtils
import com.velvotec.knoknok.R
import im.zego.zegoexpress.callback.IZegoIMSendCustomCommandCallback

/**
 * Sends the request-success toast when the command is delivered. The toast is shown only when
 * errorCode is 0.
 */
class ApplyMicSuccessCallback : IZegoIMSendCustomCommandCallback {
    override fun onIMSendCustomCommandResult(errorCode: Int) {
        if (errorCode == 0) {
            ToastUtils.showShort(R.string.party_apply_mic_success)
        }
    }
}
