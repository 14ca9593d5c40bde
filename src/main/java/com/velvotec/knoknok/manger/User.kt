/*
 * A user identified by id, with a mutable status defaulting to Offline.
 */
package com.velvotec.knoknok.manger

data class User(val id: String, var status: UserStatus = UserStatus.Offline)
