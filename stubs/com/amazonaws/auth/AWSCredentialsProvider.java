// Stand-in for the AWS SDK (com.amazonaws.auth.AWSCredentialsProvider): what hands out the
// credentials of the storage stand-in; it needs none, so there is nothing to ask it.
package com.amazonaws.auth;

/**
 * Empty here, unlike the AWS SDK interface, which declares getCredentials and refresh.
 */
public interface AWSCredentialsProvider {
}
