/*
 * Generic outcome holder: success flag, code defaulting to -1, optional data and message.
 */
package com.velvotec.common.base.viewmodel

data class Result<out T>(
    val success: Boolean,
    val code: Int = -1,
    val data: T? = null,
    val message: String? = null,
) {
}
