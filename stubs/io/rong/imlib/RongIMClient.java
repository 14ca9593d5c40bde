// Stand-in for RongCloud IMLib 2.x (io.rong.imlib.RongIMClient): only the nested callback types
// the earlier Java screens name; messages go through the RongIM stand-in.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public class RongIMClient {
    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class SendImageMessageCallback {
    }

    /**
     * Has no constants in this stub, unlike IMLib's list of error codes.
     */
    public enum ErrorCode {
    }
}
