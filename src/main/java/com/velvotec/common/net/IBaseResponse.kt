/*
 * Contract each API response type exposes: success flag, code, message and payload.
 */
package com.velvotec.common.net

/**
 * API规范接口类
 */
interface IBaseResponse<T> {
    fun isSuccess(): Boolean

    fun code(): Int

    fun msg(): String

    fun data(): T
}
