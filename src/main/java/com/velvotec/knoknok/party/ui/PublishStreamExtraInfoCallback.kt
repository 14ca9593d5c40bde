package com.velvotec.knoknok.party.ui

import im.zego.zegoexpress.callback.IZegoPublisherSetStreamExtraInfoCallback

/**
 * Callback used when publishing extra stream information.
 */
object PublishStreamExtraInfoCallback : IZegoPublisherSetStreamExtraInfoCallback {

    /**
     * The result code is ignored, so a failed extra-info publish goes unreported.
     */
    override fun onPublisherSetStreamExtraInfoResult(errorCode: Int) {}
}
