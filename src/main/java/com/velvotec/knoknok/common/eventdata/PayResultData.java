/*
 * Holds a payment type code and a success flag; a new instance reads as type zero and not
 * successful.
 */
package com.velvotec.knoknok.common.eventdata;

public class PayResultData {
    private int PayType;
    private boolean isSuccess;

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
