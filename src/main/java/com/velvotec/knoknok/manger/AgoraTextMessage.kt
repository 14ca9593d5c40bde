/*
 * Chat text message with a numeric type and optional text.
 */
package com.velvotec.knoknok.manger

data class AgoraTextMessage(

    // 类型
    var type: Int,

    // 文本内容
    var text: String? = null
) {
}
