/*
 * Wraps an answer with a numeric code, a resultMsg text and a DataBean of relationship and
 * activity counts.
 */
package com.velvotec.knoknok.mine.data;

/**
 * Data of the earlier Java screens (a server answer or request body).
 */
public class MineData {
    private int code;
    private String resultMsg;
    /**
     * data is null until set, so callers must check it before reading the counts.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every count defaults to 0 when absent. Only friendBehaviourCount has a setter, so it is the
     * one count code can change after the object is built.
     */
    public static class DataBean {
        private int fansCount;
        private int attentCount;
        private int friendCount;
        private int friendBehaviourCount;
        private int myselfBehaviourCount;

        public int getFansCount() {
            return fansCount;
        }

        public int getAttentCount() {
            return attentCount;
        }

        public int getFriendCount() {
            return friendCount;
        }

        public int getFriendBehaviourCount() {
            return friendBehaviourCount;
        }

        public void setFriendBehaviourCount(int friendBehaviourCount) {
            this.friendBehaviourCount = friendBehaviourCount;
        }

        public int getMyselfBehaviourCount() {
            return myselfBehaviourCount;
        }
    }
}
