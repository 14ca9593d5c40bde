/*
 * A user name and avatar pair with plain accessors; both start null until set, so readers must
 * handle null.
 */
package com.velvotec.knoknok.party.data;

/**
 * Data of the earlier Java screens (a server answer or request body).
 */
public class UserNameAvaterData {
    private String avatar;
    private String name;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
