/*
 * Fans out each message received from the RongIMClient to up to three RongOnReceiveLister slots,
 * through one lazily created shared instance that callers register with.
 */
package com.velvotec.knoknok.common.listener;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public class RongIMOnReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {

    private static final String TAG = "RongCallProxy";

    private static RongIMOnReceiveMessageListener mInstance;

    private RongOnReceiveLister mCallListener;

    private RongOnReceiveLister mMainCallListener;

    private RongOnReceiveLister mConversationListener;

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized RongIMOnReceiveMessageListener getInstance() {
        if (mInstance == null) {
            mInstance = new RongIMOnReceiveMessageListener();
        }
        return mInstance;
    }

    /**
     * Each setter replaces its slot; passing null removes that listener.
     */
    public void setCallListener(RongOnReceiveLister callListener) {
        mCallListener = callListener;
    }

    public void setMainCallListener(RongOnReceiveLister callListener) {
        mMainCallListener = callListener;
    }

    public void setConversationListener(RongOnReceiveLister conversationListener) {
        mConversationListener = conversationListener;
    }



    @Override
    public boolean onReceived(Message message, int i) {
        // Non-null slots are called in a fixed order: call, main call, then conversation.
        if (mCallListener != null) {
            mCallListener.onReceived(message, i);
        }
        if (mMainCallListener != null) {
            mMainCallListener.onReceived(message, i);
        }
        if (mConversationListener != null) {
            mConversationListener.onReceived(message, i);
        }
        // The listeners' return values are ignored and false is always returned.
        return false;
    }
}
