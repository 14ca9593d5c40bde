/*
 * Unchecked exception for a successful reply that has no data payload.
 */
package com.velvotec.knoknok.common.net.exception;

public class NoDataExceptionException extends RuntimeException {
    public NoDataExceptionException() {
        super("服务器没有返回对应的Data数据", new Throwable("Server error"));
    }
}
