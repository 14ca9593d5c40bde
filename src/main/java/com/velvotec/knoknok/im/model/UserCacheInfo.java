package com.velvotec.knoknok.im.model;

/**
 * The signed-in user as the older screens read it.
 */
public class UserCacheInfo {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
