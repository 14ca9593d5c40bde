package com.velvotec.knoknok.common.net.converter;

import com.google.gson.TypeAdapter;
import com.velvotec.knoknok.common.net.BaseResponse;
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
        BaseResponse response = null;
        try {
            response = (BaseResponse) adapter.fromJson(value.charStream());
            if (response.getResultCode() == 200) {//成功
                if (response.getResultData() == null) {
                    throw new NoDataExceptionException();//服务器没有返回对应的data数据
                }
                return response.getResultData();
            } else if (response.getResultCode() == 4002) {//后台用户过期,重新登录
                throw new RemoteLoginExpiredException(response.getResultCode(), response.getResultMsg());
            } else if (response.getResultCode() != 200) {
                throw new ServerResponseException(response.getResultCode(), response.getResultMsg());
            }

        } finally {
            value.close();
        }

        return null;
    }
}
