package com.velvotec.knoknok.party

import com.blankj.utilcode.util.ToastUtils
import com.velvotec.knoknok.R
import im.zego.zegoexpress.callback.IZegoIMSendCustomCommandCallback

/**
 * Sends the request-success toast for every result. The toast is shown whatever errorCode is
 * passed.
 */
class ApplyMicSuccessCallback : IZegoIMSendCustomCommandCallback {
    override fun onIMSendCustomCommandResult(errorCode: Int) {
        ToastUtils.showShort(R.string.party_apply_mic_success)
    }
}
