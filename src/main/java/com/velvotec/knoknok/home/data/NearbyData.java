/*
 * One person in the people lists, bound by NearbyAdapter and HomeWomanPokeAdapter. It is
 * Serializable, so it can travel in a Bundle or Intent. Besides the profile fields it carries
 * 0/1-style int flags for greeting and party status, a party id, and an online time kept as text.
 */
package com.velvotec.knoknok.home.data;

/**
 * Data of the earlier Java screens (a server answer or request body).
 */
public class NearbyData implements java.io.Serializable {
    private String avatar;
    private int age;
    private String city;
    /**
     * Distance is an int here, as it is in the post bean.
     */
    private int distance;
    private int gender;
    /**
     * Stored as text, with no parsing here.
     */
    private String onlineTime;
    private int userId;
    private String userName;
    /**
     * A greeting flag with a setter, so a row can be marked as greeted after a poke.
     */
    private int isGreeting;
    private int isInParty;
    private int partyId;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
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

    public String getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(String onlineTime) {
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

    public int getIsGreeting() {
        return isGreeting;
    }

    public void setIsGreeting(int isGreeting) {
        this.isGreeting = isGreeting;
    }

    public int getIsInParty() {
        return isInParty;
    }

    public void setIsInParty(int isInParty) {
        this.isInParty = isInParty;
    }

    public int getPartyId() {
        return partyId;
    }

    public void setPartyId(int partyId) {
        this.partyId = partyId;
    }
}
