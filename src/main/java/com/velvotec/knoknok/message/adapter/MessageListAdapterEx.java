/*
 * Subclass of RongCloud IMKit's MessageListAdapter that passes the Context to the parent and adds
 * nothing else.
 */
package com.velvotec.knoknok.message.adapter;

import android.content.Context;

import io.rong.imkit.widget.adapter.MessageListAdapter;

/**
 * The earlier chat screen's message list adapter.
 */
public class MessageListAdapterEx extends MessageListAdapter {
    public MessageListAdapterEx(Context context) {
        super(context);
    }
}
