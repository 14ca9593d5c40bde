/*
 * Holds one parsed API response; data, hasNext and totalResults have no setters here, and
 * isSuccess checks only the code.
 */
package com.velvotec.common.net;

/**
 * The Api envelope {code, resultMsg, data, hasNext, totalResults}; success is code 200.
 */
public class BaseResp<T> {
    private int code;
    private String resultMsg;
    private T data;
    private boolean hasNext;
    private int totalResults;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public T getData() {
        return data;
    }

    public boolean getHasNext() {
        return hasNext;
    }

    public int getTotalResults() {
        return totalResults;
    }

    public boolean isSuccess() {
        // Any code but exactly 200, including other 2xx codes, counts as failure.
        return code == 200;
    }
}
