/*
 * Stores and reads key-value pairs in MMKV's default instance. Writes pick an MMKV encode overload
 * by the runtime type of the value. Each typed decode reads back one stored type. Every call goes
 * through a null-safe reference, so when the instance is null writes are dropped and reads return
 * null.
 */
package com.velvotec.common.utils

import android.os.Parcelable
import com.tencent.mmkv.MMKV

object SpUtils {

    /**
     * Set when SpUtils is first accessed, so MMKV must be initialized before that; being a var, it
     * can be replaced later.
     */
    var mmkv = MMKV.defaultMMKV()

    /**
     * A null value, or a type not listed here such as Short or a List, is ignored with nothing
     * written.
     */
    fun encode(key: String, value: Any?) {
        if (value is String) {
            mmkv?.encode(key, value)
        } else if (value is Float) {
            mmkv?.encode(key, value)
        } else if (value is Boolean) {
            mmkv?.encode(key, value)
        } else if (value is Int) {
            mmkv?.encode(key, value)
        } else if (value is Double) {
            mmkv?.encode(key, value)
        } else if (value is Long) {
            mmkv?.encode(key, value)
        } else if (value is ByteArray) {
            mmkv?.encode(key, value)
        } else if (value is Parcelable) {
            mmkv?.encode(key, value)
        } else if (value is Void) {
        }
    }


    /**
     * A missing key returns 0, so it reads the same as a stored 0.
     */
    fun decodeInt(key: String): Int? {
        return mmkv?.decodeInt(key, 0)
    }

    fun decodeString(key: String): String? {
        return mmkv?.decodeString(key)
    }

    fun decodeFloat(key: String): Float? {
        return mmkv?.decodeFloat(key)
    }

    fun decodeLong(key: String): Long? {
        return mmkv?.decodeLong(key)
    }

    fun decodeDouble(key: String): Double? {
        return mmkv?.decodeDouble(key)
    }

    /**
     * Returns defaultValue when the key is absent.
     */
    fun decodeBoolean(key: String, defaultValue: Boolean = false): Boolean? {
        return mmkv?.decodeBool(key, defaultValue)
    }

    fun decodeByteArray(key: String): ByteArray? {
        return mmkv?.decodeBytes(key)
    }

    fun <T : Parcelable?> decodeParcelable(key: String, clz: Class<T>): T? {
        return mmkv?.decodeParcelable(key, clz)
    }


    fun removeKey(key: String) {
        mmkv?.removeValueForKey(key)
    }

    fun clearAll() {
        mmkv?.clearAll()
    }
}
