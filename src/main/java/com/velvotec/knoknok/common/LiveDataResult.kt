package com.velvotec.knoknok.common

/**
 * One result of a request: code 200 with its data, or the error code and message.
 */
data class LiveDataResult<T>(
    val code: Int = 200,
    val resultMsg: String = "",
    val data: T? = null
)
