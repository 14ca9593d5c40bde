/*
 * Generic response envelope holding a status code, a message, the payload and a paging flag. It
 * can be read through the getters or the public fields.
 */
package com.velvotec.knoknok.im.net.model;

/**
 * The earlier ApiService's response envelope.
 */
public class Result<T> {
    public int code;
    public String resultMsg;
    public T data;
    public boolean hasNext;

    public int getCode() {
        return code;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public T getData() {
        return data;
    }

    public boolean isHasNext() {
        return hasNext;
    }
}
