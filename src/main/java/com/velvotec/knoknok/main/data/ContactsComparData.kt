/*
 * Holds one contact's user fields; attentStatus alone is var, so it can change after construction.
 */
package com.velvotec.knoknok.main.data

data class ContactsComparData(
        var attentStatus: Int,
        val commonFriends: Int ,
        val mobile: String,
        val userAvatar: String,
        val userId: Int,
        val userName: String
)
