package com.velvotec.knoknok.widget.gift;

/**
 * A gift sent in a room, as queued by GiftQueue and shown by GiftView.
 */
public class GiftSendModel {
    private int giftCount;
    private int gift_id;
    private String nickname;
    private String giftName;
    private String giftUrl;
    private String userAvatarRes;

    public GiftSendModel(int giftCount) {
        this.giftCount = giftCount;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void addGifCount(int count) {
        giftCount += count;
    }

    public int getGift_id() {
        return gift_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public String getUserAvatarRes() {
        return userAvatarRes;
    }

    public void setUserAvatarRes(String userAvatarRes) {
        this.userAvatarRes = userAvatarRes;
    }
}
