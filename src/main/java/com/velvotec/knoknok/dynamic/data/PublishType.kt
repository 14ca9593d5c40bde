/*
 * Maps five publish kinds to the Int values 0 through 4.
 */
package com.velvotec.knoknok.dynamic.data

enum class PublishType(val value: Int) {
    NowVideo(0), NowImage(1), NowText(2), Image(3), Text(4)
}
