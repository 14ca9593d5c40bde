// Stand-in for MVVMLin's LoggingInterceptor (com.aleyn.mvvm.network.interceptor): an OkHttp 4
// interceptor that logs each request and its response (code, time, body) to logcat.
package com.aleyn.mvvm.network.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

public class LoggingInterceptor implements Interceptor {
    private static final String TAG = "LoggingInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String body = "";
        RequestBody requestBody = request.body();
        if (requestBody != null && requestBody.contentLength() >= 0 && requestBody.contentLength() < 64 * 1024) {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            body = buffer.readUtf8();
        }
        Log.d(TAG, "--> " + request.method() + " " + request.url() + " " + body);
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long ms = (System.nanoTime() - start) / 1_000_000;
        Log.d(TAG, "<-- " + response.code() + " " + request.url() + " (" + ms + "ms) "
                + response.peekBody(64 * 1024).string());
        return response;
    }
}
