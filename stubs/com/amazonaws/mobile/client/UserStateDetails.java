// Stand-in for the AWS SDK (com.amazonaws.mobile.client.UserStateDetails): the state a sign-in
// reached; its callers only wait for it.
package com.amazonaws.mobile.client;

/**
 * Empty here; the SDK's class gives getUserState and getDetails.
 */
public class UserStateDetails {
}
