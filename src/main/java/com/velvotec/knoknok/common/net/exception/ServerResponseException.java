/*
 * Unchecked exception for a failed server answer, carrying its message.
 */
package com.velvotec.knoknok.common.net.exception;

/**
 * A server answer whose code is not a success.
 */
public class ServerResponseException extends RuntimeException {
    public ServerResponseException(int code, String message) {
        super(message);
    }
}
