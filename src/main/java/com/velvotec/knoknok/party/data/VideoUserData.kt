/*
 * Mutable holder for one video participant: ids, name, avatar URL, stream id and camera flag, all
 * starting empty or false.
 */
package com.velvotec.knoknok.party.data

class VideoUserData {
    var userId = 0
    var userName: String? = null
    var userUrl: String? = null
    var streamID: String? = null
    var isEnableCamera = false
}
