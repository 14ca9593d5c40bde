/*
 * Wraps request parameters as application/json UTF-8 request bodies: the map overload serializes
 * with a new Gson, and the string overload sends the string unchanged.
 */
package com.velvotec.common.net

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object RetrofitUtil {

    fun createJsonRequest(paramsMap: Map<String, Any?>): RequestBody {
        val strEntity = Gson().toJson(paramsMap)
        return strEntity.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
    }

    fun createJsonRequest(paramsMap: String): RequestBody {
        return paramsMap.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
    }

}
