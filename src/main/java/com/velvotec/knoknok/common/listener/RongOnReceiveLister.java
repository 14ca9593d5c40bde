/*
 * Callback for one received message, with the int the message listener passes through.
 */
package com.velvotec.knoknok.common.listener;

import io.rong.imlib.model.Message;

public interface RongOnReceiveLister {
    boolean onReceived(Message message, int left);
}
