// Stand-in for the AWS SDK (com.amazonaws.mobile.client.AWSMobileClient): the Cognito sign-in,
// which cannot be reached here. The local storage (see TransferUtility) needs no credentials, so
// initialize reports its result at once.
package com.amazonaws.mobile.client;

import android.content.Context;

import com.amazonaws.auth.AWSCredentialsProvider;

public class AWSMobileClient implements AWSCredentialsProvider {
    private static final AWSMobileClient INSTANCE = new AWSMobileClient();

    public static AWSMobileClient getInstance() {
        return INSTANCE;
    }

    /**
     * Context unused and result given at once; the SDK first reads awsconfiguration.json.
     */
    public void initialize(Context context, Callback<UserStateDetails> callback) {
        callback.onResult(new UserStateDetails());
    }
}
