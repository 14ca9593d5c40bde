/*
 * Describes one gold package to buy: an int icon, a double price and a text id.
 */
package com.velvotec.knoknok.mine.data;

/**
 * Data of the earlier Java screens (a server answer or request body).
 */
public class WalletGoldBuyData {
    private int icon;
    private double price;
    private String id;

    public WalletGoldBuyData() {
    }

    /**
     * price has no setter, so this constructor is the only way to give it a value; the no-argument
     * constructor leaves it at 0.0.
     */
    public WalletGoldBuyData(int icon, double price, String id) {
        this.icon = icon;
        this.price = price;
        this.id = id;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public double getPrice() {
        return price;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
