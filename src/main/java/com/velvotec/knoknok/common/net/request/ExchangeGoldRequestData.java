/*
 * Request body for an exchange. It carries the exchange type plus the gold and gold-bean amounts.
 */
package com.velvotec.knoknok.common.net.request;

public class ExchangeGoldRequestData {


    /**
     * These constants are the values meant for exchangeType. Nothing checks that a setter or the
     * constructor uses one of them.
     */
    public static final int exchangeTypeGold = 0;//金币
    public static final int exchangeTypeAd = 2;//广告热度

    private int exchangeType;//0-金币；2-广告热度
    private int gold;//兑换金币数
    private int goldBean;//兑换金豆数

    /**
     * Leaves every field at 0, so the exchange type defaults to exchangeTypeGold.
     */
    public ExchangeGoldRequestData() { }

    /**
     * Stores the arguments as given, with no range or type validation.
     */
    public ExchangeGoldRequestData(int exchangeType, int gold, int goldBean) {
        this.exchangeType = exchangeType;
        this.gold = gold;
        this.goldBean = goldBean;
    }

    public int getExchangeType() {
        return exchangeType;
    }

    public void setExchangeType(int exchangeType) {
        this.exchangeType = exchangeType;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getGoldBean() {
        return goldBean;
    }

    public void setGoldBean(int goldBean) {
        this.goldBean = goldBean;
    }
}
