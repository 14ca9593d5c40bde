package com.velvotec.knoknok.manger

/**
 * The "params" of an offline push: the party or user it opens, and the sender.
 */
data class ImUserData(
    val refId: String?,
    val userName: String?,
    val userAvatar: String?
)
