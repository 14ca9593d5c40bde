/*
 * Builds one shared OkHttp client and one Retrofit instance, and exposes the ApiService proxy
 * created from them. The holder class creates the single instance on the first getInstance call.
 * Its constructor fills the static fields in the order client, Retrofit, proxy. Every request
 * passes a cache-control interceptor, which falls back to a 50 MB disk cache when offline, and
 * then the header interceptor.
 */
package com.velvotec.knoknok.common.net;

import com.velvotec.knoknok.base.BaseApplication;
import com.velvotec.knoknok.common.Constants;
import com.velvotec.knoknok.common.net.interceptor.HeaderInterceptor;
import com.velvotec.knoknok.im.net.SealTalkUrl;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitSingleton {

    private static Retrofit sRetrofit;
    private static ApiService sApiService;
    private static OkHttpClient sOkHttpClient;

    /**
     * initOkHttp must run first because initRetrofit reads sOkHttpClient, and create needs
     * sRetrofit; reversing the order would hand Retrofit a null client.
     */
    private void init() {
        initOkHttp();
        initRetrofit();
        sApiService = sRetrofit.create(ApiService.class);
    }

    private RetrofitSingleton() {
        init();
    }

    public static RetrofitSingleton getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public ApiService getsApiService() {
        return sApiService;
    }

    /**
     * The JVM initializes this nested class only on first access and at most once, so concurrent
     * first calls still construct exactly one instance without locking.
     */
    private static class SingletonHolder {
        private static final RetrofitSingleton INSTANCE = new RetrofitSingleton();
    }

    private static void initOkHttp() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        File httpCacheDirectory = new File(Constants.NET_CACHE);
        // 50 MB
        long cacheSize = 50 * 1024 * 1024;
        // 50 * 1024 * 1024 is 52,428,800 bytes, the most OkHttp keeps under Constants.NET_CACHE
        // before evicting entries.
        Cache cache = new Cache(httpCacheDirectory, cacheSize);
        // Offline: force the cache and allow stale responses up to 28 days
        Interceptor mRewriteCacheControlInterceptor = chain -> {
            Request request = chain.request();
            // Offline requests are forced to the cache. OkHttp then answers from a stored
            // response, or with a 504 if none is stored, without touching the network.
            if (!NetUtils.isNetworkConnected(BaseApplication.getAppContext())) {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
            }
            Response originalResponse = chain.proceed(request);
            // Connectivity is checked again after the response arrives. When online, max-age=0
            // makes stored copies stale at once. When offline, max-stale of 2419200 = 28 × 86400
            // seconds lets stored copies be served.
            return originalResponse.newBuilder()
                    .header("Cache-Control", NetUtils.isNetworkConnected(BaseApplication.getAppContext())
                            ? "public, max-age=" + 0
                            : "public, only-if-cached, max-stale=" + 2419200)
                    .build();
        };
        // Registered twice on purpose. As an application interceptor it rewrites offline requests
        // before the cache is consulted. As a network interceptor it sets the header on responses
        // before the cache stores them.
        httpClient.cache(cache)
                .addInterceptor(mRewriteCacheControlInterceptor)
                .addNetworkInterceptor(mRewriteCacheControlInterceptor);
        httpClient.addInterceptor(new HeaderInterceptor());
        httpClient.connectTimeout(20L, TimeUnit.SECONDS);
        httpClient.readTimeout(20L, TimeUnit.SECONDS);
        httpClient.writeTimeout(20L, TimeUnit.SECONDS);
        httpClient.retryOnConnectionFailure(true);
        sOkHttpClient = httpClient.build();
    }


    private static void initRetrofit() {
        // The system property knoknok.baseUrl overrides SealTalkUrl.DOMAIN when it is set. Gson
        // converts request objects and replies, and the RxJava2 adapter lets each method return an
        // Observable.
        sRetrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("knoknok.baseUrl", SealTalkUrl.DOMAIN)) // the server setting, as in BaseApplication
                .client(sOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
