/*
 * Lazily built Retrofit singleton: the first read of instance loads SingletonHolder, whose
 * constructor builds the shared Retrofit from RetrofitManager.BASE_URL with Gson conversion and a
 * logging OkHttp client with 20-second timeouts. create then makes service proxies from that
 * Retrofit.
 */
package com.velvotec.common.net

import com.aleyn.mvvm.network.interceptor.LoggingInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClient {

    /**
     * The companion's retrofit is only set here, so create works only when called through
     * instance, and BASE_URL changes made after the first access are not picked up.
     */
    init {
        retrofit = Retrofit.Builder()
            .baseUrl(RetrofitManager.BASE_URL)
            .client(getOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private fun getOkHttpClient(): OkHttpClient {
        OkHttpClient.Builder().apply {
            connectTimeout(20, TimeUnit.SECONDS)
            writeTimeout(20, TimeUnit.SECONDS)
            readTimeout(20, TimeUnit.SECONDS)
            addInterceptor(LoggingInterceptor())
            return build()
        }
    }

    fun <T> create(service: Class<T>): T {
        return retrofit.create(service) ?: throw RuntimeException("api service is null")
    }

    companion object {
        private lateinit var retrofit: Retrofit

        val instance: RetrofitClient
            get() = SingletonHolder.INSTANCE
    }

    private object SingletonHolder {
        val INSTANCE: RetrofitClient = RetrofitClient()
    }
}
