// Stand-in for TopOn/AnyThink (com.anythink.core.api.AdError): the stand-in never fails.
package com.anythink.core.api;

public class AdError {
    private final String desc;

    AdError(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
