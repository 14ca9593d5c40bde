/*
 * Contract of the logger behind ZLog: an init that takes a nullable Context, and five
 * single-letter methods, each with a tag-and-message form and a form that also takes a Throwable.
 */
package com.velvotec.common.utils.log

import android.content.Context

/** The logger behind ZLog. */
interface IZLog {
    fun init(context: Context?)
    fun i(tag: String?, msg: String?)
    fun i(tag: String?, msg: String?, tr: Throwable?)
    fun v(tag: String?, msg: String?)
    fun v(tag: String?, msg: String?, tr: Throwable?)
    fun d(tag: String?, msg: String?)
    fun d(tag: String?, msg: String?, tr: Throwable?)
    fun w(tag: String?, msg: String?)
    fun w(tag: String?, msg: String?, tr: Throwable?)
    fun e(tag: String?, msg: String?)
    fun e(tag: String?, msg: String?, tr: Throwable?)
}
