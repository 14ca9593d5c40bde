/*
 * One game list entry with its name, icon, link, player avatars and player count.
 */
package com.velvotec.knoknok.game.data

data class GameListData(
    val gameId: Int,
    val gameName: String,
    val gameUserAvatarList: MutableList<String>,
    val gameUserCount: Int,
    val icon: String,
    val url: String
)
