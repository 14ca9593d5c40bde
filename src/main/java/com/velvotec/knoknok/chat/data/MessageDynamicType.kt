/*
 * Maps the text, image and video kinds to integer codes 1 to 3.
 */
package com.velvotec.knoknok.chat.data

enum class MessageDynamicType(val value: Int) {

    Text(1),
    Image(2),
    Video(3);
}
