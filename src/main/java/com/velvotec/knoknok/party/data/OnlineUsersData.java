/*
 * Holds one online user's profile and presence values in private fields, read and written only
 * through plain accessors with no checks or conversion. Every field starts at 0 or null until set,
 * so callers must handle a null avatar or userName. The is-prefixed values are plain ints stored
 * as given, and nothing limits them to 0 and 1.
 */
package com.velvotec.knoknok.party.data;

/**
 * Data of the earlier Java screens (a server answer or request body).
 */
public class OnlineUsersData {
    private int age;
    private String avatar;
    /**
     * Only a getter exists, so outside code can read duration but never set it; it stays 0 unless
     * written without a setter.
     */
    private int duration;
    private int gender;
    private int isGreeting;
    private int isVip;
    /**
     * Kept as a long, so values above 2147483647 fit without overflow.
     */
    private long onlineTime;
    private int userId;
    private String userName;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getDuration() {
        return duration;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getIsGreeting() {
        return isGreeting;
    }

    public void setIsGreeting(int isGreeting) {
        this.isGreeting = isGreeting;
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
}
