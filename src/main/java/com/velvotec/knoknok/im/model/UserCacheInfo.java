/*
 * A plain mutable holder for the signed-in user's token, id, name, avatar, mobile, gender, auth
 * and VIP values. UserCache fills it from the stored User and copies some fields back. Nothing
 * here validates or persists values.
 */
package com.velvotec.knoknok.im.model;

/**
 * The signed-in user as the older screens read it.
 */
public class UserCacheInfo {
    private String token;
    /**
     * A decimal string; UserCache makes it from the numeric user id with String.valueOf.
     */
    private String id;
    private String userName;
    private String avatar;
    private String mobile;
    private int gender;
    private int isAuth;
    private int isVip;
    private long vipEndTime;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the same id field as getId.
     */
    public String getUserId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public long getVipEndTime() {
        return vipEndTime;
    }

    public void setVipEndTime(long vipEndTime) {
        this.vipEndTime = vipEndTime;
    }
}
