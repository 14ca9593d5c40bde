/*
 * Carries a single integer auth flag for message user info.
 */
package com.velvotec.knoknok.message.data;

public class MessageUserInfoExtra {

    private int isAuth;

    public int isAuth() {
        return isAuth;
    }

    public void setAuth(int auth) {
        isAuth = auth;
    }

}
