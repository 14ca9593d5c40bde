/*
 * Carries a short user summary of id, name, avatar, city, distance, gender, presence and
 * membership state. Every field is a plain value with a getter, and every field except avatarAudit
 * also has a setter.
 */
package com.velvotec.knoknok.mine.data;

/**
 * Data of the earlier Java screens (a server answer or request body).
 */
public class BaseUserInfo {
    private String avatar;
    /**
     * No setter exists for this field, so code outside the class can only read it, and it stays 0
     * unless filled by field access.
     */
    private int avatarAudit;
    private String city;
    private int distance;
    private int gender;
    /**
     * isOnline and isVip are ints rather than booleans, so an unset flag reads as 0.
     */
    private int isOnline;
    private int isVip;
    /**
     * onlineTime is a long while vipEndTime is kept as text, so the two times need different
     * handling when shown or compared.
     */
    private long onlineTime;
    private int userId;
    private String userName;
    private String vipEndTime;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getAvatarAudit() {
        return avatarAudit;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public long getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(long onlineTime) {
        this.onlineTime = onlineTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getVipEndTime() {
        return vipEndTime;
    }

    public void setVipEndTime(String vipEndTime) {
        this.vipEndTime = vipEndTime;
    }
}
