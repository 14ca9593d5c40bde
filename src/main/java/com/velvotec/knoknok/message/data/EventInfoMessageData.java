/*
 * Immutable event carrying one int type, set at construction and read through getType.
 */
package com.velvotec.knoknok.message.data;

/**
 * EventBus event of a tap on an info message in the chat (its type: 1 gift, 2 gold, 3 profile).
 */
public class EventInfoMessageData {
    private int type;

    public EventInfoMessageData(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
