/*
 * Links a party id to one user's name and avatar, each with a plain getter and setter; unset
 * values are 0 or null.
 */
package com.velvotec.knoknok.party.data;

/**
 * Data of the earlier Java screens (a server answer or request body).
 */
public class PartySquareFollowData {
    private int partyId;
    private String userAvatar;
    private String userName;

    public int getPartyId() {
        return partyId;
    }

    public void setPartyId(int partyId) {
        this.partyId = partyId;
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
