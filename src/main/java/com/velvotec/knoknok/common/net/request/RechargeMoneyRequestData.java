/*
 * Request body choosing a recharge kind and a recharge way by id. Both ints are 0 until set.
 */
package com.velvotec.knoknok.common.net.request;

public class RechargeMoneyRequestData {
    private int rechargeKindId;
    private int rechargeWay;

    public int getRechargeKindId() {
        return rechargeKindId;
    }

    public void setRechargeKindId(int rechargeKindId) {
        this.rechargeKindId = rechargeKindId;
    }

    public int getRechargeWay() {
        return rechargeWay;
    }

    public void setRechargeWay(int rechargeWay) {
        this.rechargeWay = rechargeWay;
    }
}
