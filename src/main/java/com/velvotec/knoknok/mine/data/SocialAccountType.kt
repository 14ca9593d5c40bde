/*
 * Gives each social account kind a fixed integer code; no entry uses 7, 8 or 9.
 */
package com.velvotec.knoknok.mine.data

enum class SocialAccountType(val value: Int) {
    Tiktok(1),
    Discord(2),
    Snapchat(3),
    Twitter(4),
    Instagram(5),
    Eth(6),
    Add(10),
    NFT(11)
}
