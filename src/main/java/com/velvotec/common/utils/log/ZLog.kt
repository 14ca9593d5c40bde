/*
 * Routes every log call to a single IZLog instance, a SimpleDebugSLog held in a private nested
 * object. Each level method, with or without a Throwable, passes its arguments through unchanged.
 * init hands the Context to that same instance.
 */
package com.velvotec.common.utils.log

import android.content.Context
import com.velvotec.knoknok.common.log.SimpleDebugSLog

object ZLog {

    fun init(context: Context?) {
        SLogCreator.sInstance.init(context)
    }

    fun i(tag: String?, msg: String?) {
        SLogCreator.sInstance.i(tag, msg)
    }

    fun i(tag: String?, msg: String?, tr: Throwable?) {
        SLogCreator.sInstance.i(tag, msg, tr)
    }

    fun v(tag: String?, msg: String?) {
        SLogCreator.sInstance.v(tag, msg)
    }

    fun v(tag: String?, msg: String?, tr: Throwable?) {
        SLogCreator.sInstance.v(tag, msg, tr)
    }

    fun d(tag: String?, msg: String?) {
        SLogCreator.sInstance.d(tag, msg)
    }

    fun d(tag: String?, msg: String?, tr: Throwable?) {
        SLogCreator.sInstance.d(tag, msg, tr)
    }

    fun w(tag: String?, msg: String?) {
        SLogCreator.sInstance.w(tag, msg)
    }

    fun w(tag: String?, msg: String?, tr: Throwable?) {
        SLogCreator.sInstance.w(tag, msg, tr)
    }

    fun e(tag: String?, msg: String?) {
        SLogCreator.sInstance.e(tag, msg)
    }

    fun e(tag: String?, msg: String?, tr: Throwable?) {
        SLogCreator.sInstance.e(tag, msg, tr)
    }


    /**
     * The instance is created once, when SLogCreator is first used by any ZLog method.
     */
    private object SLogCreator {
        val sInstance: IZLog = SimpleDebugSLog()
    }
}
