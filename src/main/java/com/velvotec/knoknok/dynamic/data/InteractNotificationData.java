/*
 * A flat bean for one interaction notice. It carries the sender's profile (id, name, avatar, age,
 * gender, city, distance), the notice text, when it arrived, and a reference with its own type
 * code. The profile fields and content can be set, while the type code, reference and reference
 * type are read-only here.
 */
package com.velvotec.knoknok.dynamic.data;

/**
 * Data of the earlier Java screens (a server answer or request body).
 */
public class InteractNotificationData {
    private int age;
    private String city;
    private String content;
    /**
     * Distance is a String here, while the people and post beans keep it as an int.
     */
    private String distance;
    private int fromUserId;
    private int gender;
    /**
     * Read-only here. No code in this class gives it a value, so it stays 0 until assigned from
     * outside.
     */
    private int interactMessageType;
    /**
     * A long, so it can hold a full timestamp without overflowing an int.
     */
    private long receiveTime;
    /**
     * refInfo is paired with refInfoType, which says what kind of thing it refers to. Both have
     * getters only.
     */
    private String refInfo;
    private int refInfoType;
    private String userAvatar;
    private String userName;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(int fromUserId) {
        this.fromUserId = fromUserId;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getInteractMessageType() {
        return interactMessageType;
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getRefInfo() {
        return refInfo;
    }

    public int getRefInfoType() {
        return refInfoType;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
