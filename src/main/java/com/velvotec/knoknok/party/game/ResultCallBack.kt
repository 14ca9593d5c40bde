/*
 * Reports an outcome as either success, or an error code with an optional message that defaults to
 * null.
 */
package com.velvotec.knoknok.party.game

interface ResultCallBack {
    fun onSuccess()
    fun onError(code: Int, msg: String? = null)

}
