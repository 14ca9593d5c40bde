/*
 * Static bridge so Java callers can build a JSON request body by passing the map straight to the
 * shared Kotlin RetrofitUtil object.
 */
package com.velvotec.knoknok.im.net;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * The earlier Java code's JSON body maker: hands on to com.velvotec.common.net.RetrofitUtil.
 */
public class RetrofitUtil {

    public static RequestBody createJsonRequest(Map<String, ?> params) {
        return com.velvotec.common.net.RetrofitUtil.INSTANCE.createJsonRequest(params);
    }
}
