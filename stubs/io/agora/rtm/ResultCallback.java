// Stand-in for Agora RTM 1.x (io.agora.rtm): result of an asynchronous call, delivered on the main thread.
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
