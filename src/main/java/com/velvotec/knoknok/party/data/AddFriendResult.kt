/*
 * Mutable pair of a user id and an integer isAdd flag.
 */
package com.velvotec.knoknok.party.data

data class AddFriendResult(
    var userId:Int,
    var isAdd:Int
)
