// Stand-in for the AWS SDK (com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver):
// the outcome of one upload; refresh reports it to the listener (the bytes stored, then COMPLETED,
// or the error).
package com.amazonaws.mobileconnectors.s3.transferutility;

public class TransferObserver {
    private final int id;
    long bytesTransferred, bytesTotal;
    Exception error;
    private TransferListener listener;

    TransferObserver(int id) {
        this.id = id;
    }

    public void setTransferListener(TransferListener listener) {
        this.listener = listener;
    }

    /**
     * Replays the stored outcome to the listener each call; the SDK's refresh only rereads the
     * transfer record.
     */
    public void refresh() {
        if (listener == null) return;
        if (error != null) {
            listener.onError(id, error);
        } else {
            listener.onProgressChanged(id, bytesTransferred, bytesTotal);
            listener.onStateChanged(id, TransferState.COMPLETED);
        }
    }
}
