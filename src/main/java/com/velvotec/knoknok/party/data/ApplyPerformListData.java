/*
 * Mutable bean with a getter and setter per field and no logic. Unset fields stay 0 or null, so
 * callers reading avatar, city or userName must allow null.
 */
package com.velvotec.knoknok.party.data;

/**
 * Data of the earlier Java screens (a server answer or request body).
 */
public class ApplyPerformListData {
    /**
     * age, distance and gender are ints, so a missing value reads as 0 rather than null.
     */
    private int age;
    private String avatar;
    private String city;
    private int distance;
    private int gender;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
