/*
 * Pairs a value id with its label: getPickerViewText gives the text a picker row shows, and getId
 * gives the value behind it.
 */
package com.velvotec.knoknok.mine.data;

/**
 * One row of the profile editor's number pickers (height, weight, work years).
 */
public class HeightData {
    private int id;
    private String text;

    public HeightData(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public String getPickerViewText() {
        return text;
    }
}
