package com.velvotec.knoknok.chat.ui

/**
 * What the chat input holds; value is what a draft stores in DraftData.type and peerType.
 */
enum class InputType(val value: Int) {
    Text(0),
    Image(1),
    Sound(2)
}
