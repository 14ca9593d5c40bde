/*
 * Kinds of push message, matched by the string form of their type.
 */
package com.velvotec.knoknok.common

/**
 * The "type" extra of a push; "0" (no type) matches none of them.
 */
enum class FCMPushType(val value: String) {
    PARTY("1"),
    CHAT("2"),
    PARTY_LIST("3")
}
