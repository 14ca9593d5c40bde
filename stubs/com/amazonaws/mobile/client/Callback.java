// Stand-in for the AWS SDK (com.amazonaws.mobile.client.Callback): the result or error of a call.
package com.amazonaws.mobile.client;

public interface Callback<R> {
    void onResult(R result);

    void onError(Exception e);
}
