/*
 * Server URLs computed on every read from RetrofitManager.BASE_URL, so a changed base address
 * applies at once.
 */
package com.velvotec.knoknok.common.net

import com.velvotec.common.net.RetrofitManager

/**
 * Addresses on the app's server, which follow RetrofitManager.BASE_URL (BASE_URL here has no
 * trailing slash, paths are appended with their own).
 */
object NetConstant {
    val BASE_URL: String
        get() = RetrofitManager.BASE_URL.trimEnd('/')

    val userShareLink: String
        get() = "$BASE_URL/share/download"

    fun getPartyShareLink(partyId: Int) = "$BASE_URL/share/party?partyId=$partyId"
}
