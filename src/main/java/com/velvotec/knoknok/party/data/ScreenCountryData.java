/*
 * One country choice: short code, icon, name and a selection mark that starts false. enShort has
 * only a getter, so it cannot be set from outside; the other values pass through plain accessors.
 */
package com.velvotec.knoknok.party.data;

/**
 * Data of the earlier Java screens (a server answer or request body).
 */
public class ScreenCountryData {
    private String enShort;
    private String icon;
    private String name;
    private boolean isSelect;

    public String getEnShort() {
        return enShort;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
