/*
 * Today's greeting count and the user's profile completeness, as two ints with getters and
 * setters.
 */
package com.velvotec.knoknok.home.data;

/**
 * Data of the earlier Java screens (a server answer or request body).
 */
public class KnoknokIndex {
    /**
     * Today's greeting total, read for whatever limit the home screen applies.
     */
    private int todayGreetingCount;
    private int userCompleteness;

    public int getTodayGreetingCount() {
        return todayGreetingCount;
    }

    public void setTodayGreetingCount(int todayGreetingCount) {
        this.todayGreetingCount = todayGreetingCount;
    }

    public int getUserCompleteness() {
        return userCompleteness;
    }

    public void setUserCompleteness(int userCompleteness) {
        this.userCompleteness = userCompleteness;
    }
}
