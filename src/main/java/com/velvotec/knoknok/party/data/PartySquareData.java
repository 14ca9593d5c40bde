/*
 * Describes one party as a list entry: name, emoji, host name, distance text, member count, avatar
 * lists and an int exposure value. Plain accessors pass the values through unchanged.
 */
package com.velvotec.knoknok.party.data;

import java.util.List;

/**
 * Data of the earlier Java screens (a server answer or request body).
 */
public class PartySquareData {
    private String distance;
    private String emoji;
    private int inExposure;
    private String name;
    /**
     * The getters return the stored list itself, so a caller's edits show up in this object, and a
     * list that was never set comes back null.
     */
    private List<String> onlineUserAvatarList;
    private int partyId;
    /**
     * partyUserCount, emoji, inExposure and both avatar lists have no setters and cannot be
     * changed from outside.
     */
    private int partyUserCount;
    private List<String> userAvatarList;
    private String userName;

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getEmoji() {
        return emoji;
    }

    public int getInExposure() {
        return inExposure;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getOnlineUserAvatarList() {
        return onlineUserAvatarList;
    }

    public int getPartyId() {
        return partyId;
    }

    public void setPartyId(int partyId) {
        this.partyId = partyId;
    }

    public int getPartyUserCount() {
        return partyUserCount;
    }

    public List<String> getUserAvatarList() {
        return userAvatarList;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
