package com.velvotec.knoknok.common

/**
 * The "params" JSON of a push: refId is the party id (party push) or the user id (chat push).
 */
data class FCMData(
    val refId: String?,
    val userName: String?,
    val userAvatar: String?
)
