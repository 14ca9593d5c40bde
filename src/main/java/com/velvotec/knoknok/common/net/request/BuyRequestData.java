/*
 * Mutable request body holding the buy reference, buy type and coupon ids. Every int field stays 0
 * until its setter is called.
 */
package com.velvotec.knoknok.common.net.request;

public class BuyRequestData {
    private int buyRefId;
    private int buyType;
    /**
     * 0 is the default when no coupon is set. The code does not check the value.
     */
    private int couponsId;//优惠券id

    public int getBuyRefId() {
        return buyRefId;
    }

    public void setBuyRefId(int buyRefId) {
        this.buyRefId = buyRefId;
    }

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public int getCouponsId() {
        return couponsId;
    }

    public void setCouponsId(int couponsId) {
        this.couponsId = couponsId;
    }
}
