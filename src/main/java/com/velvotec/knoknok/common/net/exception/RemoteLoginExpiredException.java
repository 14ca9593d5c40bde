/*
 * Unchecked exception for an expired server login. Its message comes from
 * ErrorCode.getErrorMessage(code), the server's own text becomes the cause, and building one logs
 * an error.
 */
package com.velvotec.knoknok.common.net.exception;

import com.velvotec.knoknok.common.net.ErrorCode;
import com.orhanobut.logger.Logger;

public class RemoteLoginExpiredException extends RuntimeException {

    private int errorCode;

    public RemoteLoginExpiredException(int errorCode, String msg) {
        super(ErrorCode.getErrorMessage(errorCode), new Throwable(msg));
        this.errorCode = errorCode;
        Logger.e("重新登录");
    }

    public int getErrorCode() {
        return errorCode;
    }
}
