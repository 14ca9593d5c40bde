// Stand-in for the AWS SDK (com.amazonaws.mobileconnectors.s3.transferutility.TransferState): the
// state an upload reached.
package com.amazonaws.mobileconnectors.s3.transferutility;

/**
 * Only COMPLETED here; the SDK's enum also has IN_PROGRESS, FAILED and others.
 */
public enum TransferState {
    COMPLETED
}
