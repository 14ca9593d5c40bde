/*
 * Mutable request body describing one favorite entry: the referenced item's cover, title, type,
 * ids and its original and discounted prices. It has only getters and setters. The strings default
 * to null, the numbers to 0, and nothing checks that the fields agree with each other.
 */
package com.velvotec.knoknok.common.net.request;

/**
 * 我的收藏  传入的参数
 */
public  class FavorRequestData{

    private String  refCover;
    /**
     * The prices are held as double, so a value such as 0.1 is not stored exactly. Callers that
     * compare or sum prices should allow for this.
     */
    private double  refDiscountPrice;
    private int refId;
    private double   refOriginalPrice;
    private  String refTitle;
    private int refType;
    private int schoolId;
    /**
     * 0 is the default when this id is never set.
     */
    private int userFavoriteId;

    public String getRefCover() {
        return refCover;
    }

    public void setRefCover(String refCover) {
        this.refCover = refCover;
    }

    public double getRefDiscountPrice() {
        return refDiscountPrice;
    }

    public void setRefDiscountPrice(double refDiscountPrice) {
        this.refDiscountPrice = refDiscountPrice;
    }

    public int getRefId() {
        return refId;
    }

    public void setRefId(int refId) {
        this.refId = refId;
    }

    public double getRefOriginalPrice() {
        return refOriginalPrice;
    }

    public void setRefOriginalPrice(double refOriginalPrice) {
        this.refOriginalPrice = refOriginalPrice;
    }

    public String getRefTitle() {
        return refTitle;
    }

    public void setRefTitle(String refTitle) {
        this.refTitle = refTitle;
    }

    public int getRefType() {
        return refType;
    }

    public void setRefType(int refType) {
        this.refType = refType;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public int getUserFavoriteId() {
        return userFavoriteId;
    }

    public void setUserFavoriteId(int userFavoriteId) {
        this.userFavoriteId = userFavoriteId;
    }
}
