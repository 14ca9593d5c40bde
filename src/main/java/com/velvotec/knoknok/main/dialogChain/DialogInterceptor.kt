/*
 * One step of a DialogChain, given the chain so it can resume it.
 */
package com.velvotec.knoknok.main.dialogChain

interface DialogInterceptor {
    fun intercept(chain: DialogChain)
}
