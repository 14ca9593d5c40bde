/*
 * Wraps a picture list answer: a numeric code, a resultMsg and a list of DataBean entries, each
 * holding a picture id and a picUrl.
 */
package com.velvotec.knoknok.mine.data;

import java.util.List;

/**
 * Data of the earlier Java screens (a server answer or request body).
 */
public class UserPicListData {
    private int code;
    private String resultMsg;
    /**
     * data is null until set and may be empty, so iterate over it only after a null check.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int userPicId;
        private String picUrl;

        public DataBean() {
        }

        /**
         * Builds an entry directly. userPicId has no setter, so this constructor is the only way
         * to give it a value in code.
         */
        public DataBean(int userPicId, String picUrl) {
            this.userPicId = userPicId;
            this.picUrl = picUrl;
        }

        public int getUserPicId() {
            return userPicId;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }
}
