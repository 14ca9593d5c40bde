/*
 * Record of token fields plus errcode and errmsg, where every field may be null.
 */
package com.velvotec.knoknok.mine.data

data class OpenIdData(
    val access_token: String?,
    val expires_in: Int?,
    val openid: String?,
    val refresh_token: String?,
    val scope: String?,
    val errcode: Int?,
    val errmsg: String?,
)
