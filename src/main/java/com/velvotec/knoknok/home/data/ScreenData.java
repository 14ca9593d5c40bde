package com.velvotec.knoknok.home.data;

/**
 * Data of the earlier Java screens (a server answer or request body).
 */
public class ScreenData implements java.io.Serializable {
    private int gender;
    private int maxAge;
    private int minAge;
    /**
     * The people or posts filter, passed between screens as "screen_data", which is why it is
     * Serializable. A gender of 0 means no gender filter. The age range and sort type are
     * read-only.
     */
    private int sortType;

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getMaxAge() {
        return maxAge;
    }

    public int getMinAge() {
        return minAge;
    }

    public int getSortType() {
        return sortType;
    }
}
