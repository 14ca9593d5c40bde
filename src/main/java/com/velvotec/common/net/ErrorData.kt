/*
 * Error code and optional message carried by ResState.Error results.
 */
package com.velvotec.common.net

data class ErrorData(
    val code: Int,
    val message: String?
)
