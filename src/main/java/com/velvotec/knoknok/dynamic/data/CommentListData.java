/*
 * Holds the nested bean for one comment: its text, who wrote it and who it answers, by id and
 * name. The outer class itself carries no fields.
 */
package com.velvotec.knoknok.dynamic.data;

/**
 * Data of the earlier Java screens (a server answer or request body).
 */
public class CommentListData {

    /**
     * One comment in a list. The "to" pair identifies the user being answered.
     */
    public static class CommentDetailListBean {
        private String content;
        private int fromUserId;
        private String fromUserName;
        private int toUserId;
        private String toUserName;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getFromUserId() {
            return fromUserId;
        }

        public void setFromUserId(int fromUserId) {
            this.fromUserId = fromUserId;
        }

        public String getFromUserName() {
            return fromUserName;
        }

        public void setFromUserName(String fromUserName) {
            this.fromUserName = fromUserName;
        }

        /**
         * toUserId and toUserName have getters only, and nothing here assigns them.
         */
        public int getToUserId() {
            return toUserId;
        }

        public String getToUserName() {
            return toUserName;
        }
    }
}
