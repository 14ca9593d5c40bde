/*
 * Holds values passed between components: a publish-dynamic request payload, a count, a type code
 * and a behavior id, each a plain get/set field with no checks. Callers fill only the fields they
 * need, so unset numbers read as zero and the payload as null. The nested PayData pairs a VIP type
 * with a SkuDetails product.
 */
package com.velvotec.knoknok.common.eventdata;

import com.android.billingclient.api.SkuDetails;
import com.velvotec.knoknok.common.net.request.PublishDynamicRequestData;

public class EventBusData {
    private PublishDynamicRequestData publishDynamicRequestData;
    private int count;
    private int  type;
    private long behaviorId;
    /**
     * Sets only the type; the no-argument constructor leaves it at zero.
     */
    public EventBusData(int type) {
        this.type = type;
    }

    public EventBusData() {
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public PublishDynamicRequestData getPublishDynamicRequestData() {
        return publishDynamicRequestData;
    }

    public void setPublishDynamicRequestData(PublishDynamicRequestData publishDynamicRequestData) {
        this.publishDynamicRequestData = publishDynamicRequestData;
    }

    public long getBehaviorId() {
        return behaviorId;
    }

    public void setBehaviorId(long behaviorId) {
        this.behaviorId = behaviorId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    /**
     * Static nested, so it keeps no reference to an enclosing EventBusData and is created and
     * filled on its own.
     */
    public static class PayData{
        private int vipType;
        private SkuDetails skuDetails;

        public int getVipType() {
            return vipType;
        }

        public void setVipType(int vipType) {
            this.vipType = vipType;
        }

        public SkuDetails getSkuDetails() {
            return skuDetails;
        }

        public void setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
        }
    }

}
