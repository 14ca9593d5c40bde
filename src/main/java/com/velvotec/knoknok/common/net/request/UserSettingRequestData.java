/*
 * Request body for user settings: one chat-charge mode and six on/off notification or contact
 * flags, each an int. It has only getters and setters. No values are checked against the codes
 * listed in the field comments.
 */
package com.velvotec.knoknok.common.net.request;

public class UserSettingRequestData {

    /**
     * Because ints default to 0, an unset instance sends chatCharge 0 and every flag 0. A caller
     * that sets only one field still sends the others as 0, so it should fill in all fields it
     * means to keep.
     */
    private int chatCharge;//: 0-未设置；1-收费；2-不收费；3-晦气
    private int attentNotify;// 1-启用；0-禁用
    private int commentNotify;// 1-启用；0-禁用
    private int friendNotify;// 1-启用；0-禁用
    private int greetingNotify;// 1-启用；0-禁用
    private int isBlockContact;// 1-启用；0-禁用
    private int likeNotify;// 1-启用；0-禁用

    /**
     * Returns the raw code, so any int set earlier comes back unchanged, even one outside the
     * listed range.
     */
    public int getChatCharge() {
        return chatCharge;
    }

    public void setChatCharge(int chatCharge) {
        this.chatCharge = chatCharge;
    }

    public int getAttentNotify() {
        return attentNotify;
    }

    public void setAttentNotify(int attentNotify) {
        this.attentNotify = attentNotify;
    }

    public int getCommentNotify() {
        return commentNotify;
    }

    public void setCommentNotify(int commentNotify) {
        this.commentNotify = commentNotify;
    }

    public int getFriendNotify() {
        return friendNotify;
    }

    public void setFriendNotify(int friendNotify) {
        this.friendNotify = friendNotify;
    }

    public int getGreetingNotify() {
        return greetingNotify;
    }

    public void setGreetingNotify(int greetingNotify) {
        this.greetingNotify = greetingNotify;
    }

    public int getIsBlockContact() {
        return isBlockContact;
    }

    public void setIsBlockContact(int isBlockContact) {
        this.isBlockContact = isBlockContact;
    }

    public int getLikeNotify() {
        return likeNotify;
    }

    public void setLikeNotify(int likeNotify) {
        this.likeNotify = likeNotify;
    }
}
