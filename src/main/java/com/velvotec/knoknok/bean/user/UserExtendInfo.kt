/*
 * Immutable extended profile for one user, keyed by userId, with most attributes stored as integer
 * codes.
 */
package com.velvotec.knoknok.bean.user

data class UserExtendInfo(
    val acceptMatch: Int,
    val affectiveState: Int,
    val city: String,
    val drinking: Int,
    val height: Int,
    val hometown: String,
    val religion: Int,
    val smoking: Int,
    val userId: Int,
    val weight: Int,
    val whatsapp: String
)
