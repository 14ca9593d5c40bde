/*
 * Holds a status code, a result message and a DataBean payload. DataBean carries relationship
 * flags between the user and a peer, two greeting counters, a distance, an online time and the
 * peer's auth flag. Every accessor is a plain get or set with no validation, so values stay
 * exactly as they were set.
 */
package com.velvotec.knoknok.message.data;

public class UserContactData {

    /**
     * Status code stored as set; this class attaches no meaning to any value.
     */
    private int code;
    /**
     * Null until setData is called; callers must check before reading DataBean fields.
     */
    private DataBean data;
    private String resultMsg;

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
     * Payload with primitive fields, so any field that is never set reads as 0.
     */
    public static class DataBean {

        /**
         * Kept as a String, so any units or formatting stay as received.
         */
        private String distance;
        /**
         * The yes/no flags in this bean are ints, not booleans, so callers compare them against
         * numeric values.
         */
        private int isFriend;//是否是好友
        private int isInteract;//是否互动过
        /**
         * The two counters are separate values, each stored and returned as set.
         */
        private int todayGreetingCount;
        private int thisOneGreetingCount;
        /**
         * Stored as a long so epoch-scale time values fit without overflow.
         */
        private long onlineTime;
        private int isAttent;//是否关注过
        private int isReplied;
        /**
         * Int flag for the peer's auth state, read through getPeerUserIsAuth.
         */
        private int peerUserIsAuth;


        public int getPeerUserIsAuth() {
            return peerUserIsAuth;
        }

        public void setPeerUserIsAuth(int peerUserIsAuth) {
            this.peerUserIsAuth = peerUserIsAuth;
        }

        public int getIsReplied() {
            return isReplied;
        }

        public void setIsReplied(int isReplied) {
            this.isReplied = isReplied;
        }

        public int getIsAttent() {
            return isAttent;
        }

        public void setIsAttent(int isAttent) {
            this.isAttent = isAttent;
        }

        public long getOnlineTime() {
            return onlineTime;
        }

        public void setOnlineTime(long onlineTime) {
            this.onlineTime = onlineTime;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public int getIsFriend() {
            return isFriend;
        }

        public void setIsFriend(int isFriend) {
            this.isFriend = isFriend;
        }

        public int getIsInteract() {
            return isInteract;
        }

        public void setIsInteract(int isInteract) {
            this.isInteract = isInteract;
        }

        public int getTodayGreetingCount() {
            return todayGreetingCount;
        }

        public void setTodayGreetingCount(int todayGreetingCount) {
            this.todayGreetingCount = todayGreetingCount;
        }

        public int getThisOneGreetingCount() {
            return thisOneGreetingCount;
        }

        public void setThisOneGreetingCount(int thisOneGreetingCount) {
            this.thisOneGreetingCount = thisOneGreetingCount;
        }
    }
}
