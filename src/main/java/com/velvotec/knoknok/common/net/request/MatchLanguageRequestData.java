/*
 * Holds one integer list, set through setList; the list is stored as given, with no copy made.
 */
package com.velvotec.knoknok.common.net.request;

import java.util.ArrayList;

/**
 * Data of the earlier Java screens (a server answer or request body).
 */
public class MatchLanguageRequestData {
    private ArrayList<Integer> list;

    public void setList(ArrayList<Integer> list) {
        this.list = list;
    }
}
