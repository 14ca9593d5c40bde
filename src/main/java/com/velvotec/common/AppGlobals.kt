/*
 * Gives code that has no Context the running Application, by calling
 * ActivityThread.currentApplication through reflection, so nothing has to store it first.
 */
package com.velvotec.common

import android.app.Application

object AppGlobals {

    /**
     * The running Application, read from ActivityThread on each call (nothing to set up; also
     * right after a test host replaces the Application).
     */
    fun getApplication(): Application =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Application
}
