/*
 * Mutable holder pairing a captured screen's uri string with a timestamp.
 */
package com.velvotec.knoknok.im.db.model;

public class ScreenCaptureData {

    public String uri;
    public long timeStamp;

    public ScreenCaptureData(String uri, long timeStamp) {
        this.uri = uri;
        this.timeStamp = timeStamp;
    }
}
