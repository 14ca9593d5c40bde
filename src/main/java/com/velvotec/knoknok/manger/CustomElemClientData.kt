package com.velvotec.knoknok.manger

/**
 * A custom IM message sent by the client: its type and content.
 */
data class CustomElemClientData<T>(
    var type: Int = 0,
    var content: T? = null
)
