/*
 * Identifies a user by Int ID, name and avatar; avatarFrame is null when it is not given.
 */
package com.velvotec.knoknok.party.game.data

data class LiveUser (
    val userId: Int,
    val name: String,
    val avatar: String,
    val avatarFrame: String? = null
)
