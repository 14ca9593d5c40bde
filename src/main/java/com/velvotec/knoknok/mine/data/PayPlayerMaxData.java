/*
 * Wraps a payment answer: a text bizCode, a message, and a DataBean with an int status and a
 * requestUrl.
 */
package com.velvotec.knoknok.mine.data;

/**
 * Data of the earlier Java screens (a server answer or request body).
 */
public class PayPlayerMaxData {
    /**
     * bizCode is text, not a number, and it has no setter, so it is only read.
     */
    private String bizCode;
    private String message;
    private DataBean data;

    public String getBizCode() {
        return bizCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int status;
        /**
         * requestUrl has no setter and stays null unless it is filled from the answer.
         */
        private String requestUrl;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getRequestUrl() {
            return requestUrl;
        }
    }
}
