/*
 * Open base for custom message data. The type starts at 1.
 */
package com.velvotec.knoknok.manger

open class CustomElemData {
    // 自定义消息类型
    var type: Int = 1

}
