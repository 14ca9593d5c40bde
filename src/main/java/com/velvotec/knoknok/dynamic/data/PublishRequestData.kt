/*
 * Publish request fields; isInterplay defaults to 1, isMoment and isPrivate to 0.
 */
package com.velvotec.knoknok.dynamic.data

data class PublishRequestData(
    var informUserIdList: MutableList<Int>?,//通知好友userId集合
    var isInterplay: Int = 1,//是否可见
    var isMoment: Int = 0,//是否是快拍
    var pics: MutableList<String>?,//图片URL
    var txt: String?,
    var isPrivate: Int = 0
)
