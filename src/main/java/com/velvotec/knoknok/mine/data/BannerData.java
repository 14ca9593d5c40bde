/*
 * Holds one banner entry: an image (picUrl or cover), an int type and a target url, all plain
 * fields with getters and setters.
 */
package com.velvotec.knoknok.mine.data;

/**
 * Data of the earlier Java screens (a server answer or request body).
 */
public class BannerData {
    private String cover;
    private String picUrl;
    private int type;
    private String url;

    public BannerData() {
    }

    /**
     * A guide page drawn from a drawable resource (its id is kept as text in picUrl).
     */
    public BannerData(int picRes) {
        // String.valueOf writes the id in decimal, so 42 becomes "42"; cover and url stay null and
        // type stays 0.
        this.picUrl = String.valueOf(picRes);
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
