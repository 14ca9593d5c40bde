/*
 * Retrofit converter that unwraps the common response envelope: the adapter parses the body as a
 * BaseResp, and only its data field is returned to the caller. A SUCCESS code with data returns
 * that data. SUCCESS without data, LOGIN_OVERDUE, and any other code each throw a different
 * unchecked exception, which carries the server code and message where one applies.
 */
package com.velvotec.knoknok.common.net.converter;

import com.google.gson.TypeAdapter;
import com.velvotec.common.net.BaseResp;
import com.velvotec.knoknok.common.net.ErrorCode;
import com.velvotec.knoknok.common.net.exception.NoDataExceptionException;
import com.velvotec.knoknok.common.net.exception.RemoteLoginExpiredException;
import com.velvotec.knoknok.common.net.exception.ServerResponseException;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, Object> {


    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object convert(ResponseBody value) throws IOException {
        BaseResp response = null;
        try {
            // The adapter's type must produce a BaseResp, or this cast throws ClassCastException
            // before any code is checked.
            response = (BaseResp) adapter.fromJson(value.charStream());
            // LOGIN_OVERDUE is tested before the general non-SUCCESS branch, so an expired login
            // gets its own exception type instead of ServerResponseException.
            if (response.getCode() == ErrorCode.SUCCESS) {//成功
                if (response.getData() == null) {
                    throw new NoDataExceptionException();//服务器没有返回对应的data数据
                }
                return response.getData();
            } else if (response.getCode() == ErrorCode.LOGIN_OVERDUE) {//后台用户过期,重新登录
                throw new RemoteLoginExpiredException(response.getCode(), response.getResultMsg());
            } else if (response.getCode() != ErrorCode.SUCCESS) {
                throw new ServerResponseException(response.getCode(), response.getResultMsg());
            }

        } finally {
            // Runs on every path, including the thrown exceptions, so the response body is always
            // closed after parsing.
            value.close();
        }

        return null;
    }
}
