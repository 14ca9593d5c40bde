/*
 * Holds a name, an avatar and an optional, reassignable avatar frame.
 */
package com.velvotec.knoknok.manger

data class UserNameAvaterData(
    val name: String,
    val avatar: String,
    var avatarFrame: String?
)
