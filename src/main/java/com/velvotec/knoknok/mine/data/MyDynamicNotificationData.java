/*
 * Plain bean holding a message count and an avatar string, with setters that do no validation.
 * Until they are set, count is 0 and the avatar is null.
 */
package com.velvotec.knoknok.mine.data;

public class MyDynamicNotificationData {

    //消息数量
    private int count;
    //用户头像
    private String userAvatar;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }
}
