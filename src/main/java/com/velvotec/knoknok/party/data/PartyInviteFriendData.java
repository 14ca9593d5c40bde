/*
 * Pairs one NearbyData entry with a selection mark for an invite list; the mark starts false and
 * changes only through setSelect.
 */
package com.velvotec.knoknok.party.data;

import com.velvotec.knoknok.home.data.NearbyData;

/**
 * Data of the earlier Java screens (a server answer or request body).
 */
public class PartyInviteFriendData {
    private NearbyData nearbyData;
    private boolean isSelect;

    /**
     * No setter exists, so nearbyData stays null unless it is filled without one.
     */
    public NearbyData getNearbyData() {
        return nearbyData;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
