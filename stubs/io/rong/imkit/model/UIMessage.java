// Stand-in for RongCloud IMKit 2.x (io.rong.imkit.model.UIMessage): a message as a list row shows it.
package io.rong.imkit.model;

import io.rong.imlib.model.Message;

public class UIMessage {
    private Message.MessageDirection messageDirection;

    /**
     * Never set in this stub, so this is always null; IMKit's UIMessage takes it from its Message.
     */
    public Message.MessageDirection getMessageDirection() {
        return messageDirection;
    }
}
