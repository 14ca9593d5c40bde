// Stand-in for RongCloud IMKit 2.x (io.rong.imkit.widget.adapter.MessageListAdapter): the
// conversation's message list adapter (its rows are not drawn by this stand-in).
package io.rong.imkit.widget.adapter;

import android.content.Context;

public class MessageListAdapter {
    public MessageListAdapter(Context context) {
    }
}
