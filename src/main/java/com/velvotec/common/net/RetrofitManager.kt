/*
 * Holds a changeable base URL and builds a Retrofit on a 10-second OkHttpClient that logs, retries
 * failed connections, does not follow redirects and runs a caller-supplied network interceptor.
 * Callers must call setInterceptor, then initRetrofit, then getService.
 */
package com.velvotec.common.net

import com.aleyn.mvvm.network.interceptor.LoggingInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitManager {
    var BASE_URL = "https://api.demo-service.example/"
    private var mRetrofit: Retrofit? = null
    private var mOkClient: OkHttpClient? = null
    private lateinit var interceptor: Interceptor

    /**
     * The OkHttpClient is built once and reused, but each call rebuilds Retrofit from the current
     * BASE_URL, so changing BASE_URL and calling again switches hosts.
     */
    fun initRetrofit(): RetrofitManager {
        if (mOkClient == null) {
            val builder = OkHttpClient.Builder()
                .callTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .followRedirects(false)
                .addInterceptor(LoggingInterceptor())
            // An interceptor set after this first build is never used.
            mOkClient =
                builder.addNetworkInterceptor(interceptor)
                    .build()
        }
        mRetrofit = Retrofit.Builder()
            .baseUrl(BASE_URL) // 设置网络请求的Url地址
            .client(mOkClient!!) // 设置OKHttp
            .addConverterFactory(GsonConverterFactory.create()) // 使用Gson数据转换
            .build()
        return this
    }


    fun setInterceptor(interceptor: Interceptor) {
        this.interceptor = interceptor
    }


    fun <T> getService(serviceClass: Class<T>): T {
        return mRetrofit?.create<T>(serviceClass)
            ?: throw UninitializedPropertyAccessException("Retrofit必须初始化")
    }
}
