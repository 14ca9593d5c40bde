/*
 * Request outcome, either an ErrorData failure or a typed success payload.
 */
package com.velvotec.common.net

/**
 * Description: 请求结果实体
 */
sealed class ResState<out T> {
    data class Error(val errorData: ErrorData) : ResState<Nothing>()
    data class Success<out T>(val data: T) : ResState<T>()
}
