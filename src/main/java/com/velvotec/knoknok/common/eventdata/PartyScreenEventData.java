/*
 * Wraps one ScreenCountryData so it can be passed as a single value; the constructor sets it and
 * the setter can replace it, even with null.
 */
package com.velvotec.knoknok.common.eventdata;

import com.velvotec.knoknok.party.data.ScreenCountryData;

public class PartyScreenEventData {
    ScreenCountryData screenCountryData;

    public PartyScreenEventData(ScreenCountryData screenCountryData) {
        this.screenCountryData = screenCountryData;
    }

    public ScreenCountryData getScreenCountryData() {
        return screenCountryData;
    }

    public void setScreenCountryData(ScreenCountryData screenCountryData) {
        this.screenCountryData = screenCountryData;
    }
}
