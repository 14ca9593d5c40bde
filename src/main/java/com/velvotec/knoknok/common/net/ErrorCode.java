/*
 * Maps server result codes to short messages; 200 is the success code.
 */
package com.velvotec.knoknok.common.net;

public class ErrorCode {

    public static final int SUCCESS = 200;
    public static final int NO_REGISTER = 4200;
    public static final int LOGIN_OVERDUE = 4002;

    public static String getErrorMessage(int code) {
        // Codes without their own case fall back to this text with the number appended, so 500
        // gives 数据错误500.
        String error = "数据错误" + code;
        switch (code) {
            case NO_REGISTER:
                error = "未注册";
                break;
            case LOGIN_OVERDUE:
                error = "重新登录";
                break;
        }
        return error;
    }
}
