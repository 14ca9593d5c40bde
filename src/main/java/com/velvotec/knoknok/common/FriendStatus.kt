/*
 * Follow relation values; Follow (3) is both bits set, 1 + 2, a mutual follow.
 */
package com.velvotec.knoknok.common

/**
 * attentStatus between me and another user: bit 1 = I follow him, bit 2 = he follows me.
 */
enum class FriendStatus(val value: Int) {
    No(0),
    MeFollowHe(1),
    HeFollowMe(2),
    Follow(3)
}
