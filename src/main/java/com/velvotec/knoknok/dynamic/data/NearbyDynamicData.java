/*
 * One post in the nearby or per-user feed, as listed by HomeDynamicFragment and DynamicFragment
 * through HomeDynamicAdapter. It carries the author's profile, counters, and 0/1-style int flags
 * for verification, party, like and VIP status. The post body sits in the nested BehaviorVOBean.
 * Profile, flags and like count have setters, so a row can change them locally. The id, body,
 * comment count, view count and publish time are read-only.
 */
package com.velvotec.knoknok.dynamic.data;

import java.util.List;

/**
 * Data of the earlier Java screens (a server answer or request body).
 */
public class NearbyDynamicData {
    private int age;
    private String avatar;
    /**
     * Null until assigned, since it has no setter. Callers must check it before reading the body.
     */
    private BehaviorVOBean behaviorVO;
    /**
     * A long like the post ids the dynamic API sends as momentId.
     */
    private long behaviourId;
    private String city;
    private int commentCount;
    /**
     * Distance is an int here, but a String in InteractNotificationData.
     */
    private int distance;
    private int gender;
    private int isAuth;
    private int isInParty;
    /**
     * isLike and likeCount both have setters, so a like toggle can update the row without
     * refetching.
     */
    private int isLike;
    private int isVip;
    private int likeCount;
    /**
     * Used together with isInParty, which says whether this id means anything.
     */
    private int partyId;
    /**
     * Kept as the raw string, with no parsing here.
     */
    private String publishTime;
    private int userId;
    private String userName;
    private int viewCount;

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

    public BehaviorVOBean getBehaviorVO() {
        return behaviorVO;
    }

    public long getBehaviourId() {
        return behaviourId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getCommentCount() {
        return commentCount;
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

    public int getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public int getIsInParty() {
        return isInParty;
    }

    public void setIsInParty(int isInParty) {
        this.isInParty = isInParty;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getPartyId() {
        return partyId;
    }

    public void setPartyId(int partyId) {
        this.partyId = partyId;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getViewCount() {
        return viewCount;
    }

    /**
     * The post's content: pictures with their size, text, and a place name with coordinates. Every
     * field is read-only.
     */
    public static class BehaviorVOBean {
        /**
         * Null when no list was assigned, so callers check it before iterating.
         */
        private List<String> picUrls;
        /**
         * One width and height for the post's images, so a view can size itself before a picture
         * loads.
         */
        private int imageHeight;
        private int imageWidth;
        private String txt;
        private String site;
        /**
         * Unassigned coordinates stay 0.0 by Java's field default.
         */
        private double lat;
        private double lng;

        public List<String> getPicUrls() {
            return picUrls;
        }

        public int getImageHeight() {
            return imageHeight;
        }

        public int getImageWidth() {
            return imageWidth;
        }

        public String getTxt() {
            return txt;
        }

        public String getSite() {
            return site;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
