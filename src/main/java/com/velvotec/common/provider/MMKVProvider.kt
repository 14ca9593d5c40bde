/*
 * When run by App Startup, initializes MMKV with the context, then opens the multi-process
 * InterProcessKV instance and discards the returned handle.
 */
package com.velvotec.common.provider

import android.content.Context
import androidx.startup.Initializer
import com.tencent.mmkv.MMKV
import java.util.Collections

class MMKVProvider : Initializer<Unit> {
    override fun create(context: Context) {
        MMKV.initialize(context)
        MMKV.mmkvWithID("InterProcessKV",MMKV.MULTI_PROCESS_MODE)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return Collections.emptyList()
    }
}
