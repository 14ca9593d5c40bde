/*
 * When run by App Startup, registers the logcat adapter so Logger output appears; it depends on no
 * other initializer.
 */
package com.velvotec.common.provider

import android.content.Context
import androidx.startup.Initializer
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import java.util.Collections

class LoggerProvider : Initializer<Unit> {
    override fun create(context: Context) {
        Logger.addLogAdapter(AndroidLogAdapter())
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return Collections.emptyList()
    }
}
