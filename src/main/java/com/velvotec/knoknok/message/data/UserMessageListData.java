/*
 * Getter-and-setter holder for three values of a message list entry: an int bussinessRep, the
 * receive time as a string, and the user's avatar. Nothing here is parsed or checked.
 */
package com.velvotec.knoknok.message.data;

/**
 * Data of the earlier Java screens (a server answer or request body).
 */
public class UserMessageListData {
    private int bussinessRep;
    private String receiveTime;
    private String userAvatar;

    public int getBussinessRep() {
        return bussinessRep;
    }

    public void setBussinessRep(int bussinessRep) {
        this.bussinessRep = bussinessRep;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }
}
