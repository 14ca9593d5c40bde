// Stand-in for the AWS SDK (com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility):
// S3 cannot be reached here, so an upload copies the file's bytes to <files dir>/s3/<bucket>/<key>
// of the app; its TransferObserver reports the outcome.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;

import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.services.s3.AmazonS3Client;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TransferUtility {
    private final Context context;
    private int ids;

    private TransferUtility(Context context) {
        this.context = context;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Copies the file at once into the local bucket folder; the SDK queues an upload to S3 and
     * reports through a listener.
     */
    public synchronized TransferObserver upload(String bucket, String key, File file) {
        TransferObserver observer = new TransferObserver(++ids);
        File dir = new File(new File(context.getFilesDir(), "s3"), bucket);
        observer.bytesTotal = file.length();
        try (InputStream in = new FileInputStream(file)) {
            dir.mkdirs();
            try (OutputStream out = new FileOutputStream(new File(dir, key))) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; observer.bytesTransferred += n) out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            observer.error = e;
        }
        return observer;
    }

    public static class Builder {
        private Context context;

        public Builder context(Context context) {
            this.context = context.getApplicationContext();
            return this;
        }

        /**
         * Client ignored here, unlike the SDK, which uploads through it.
         */
        public Builder s3Client(AmazonS3Client client) {
            return this;
        }

        public Builder awsConfiguration(AWSConfiguration configuration) {
            return this;
        }

        public TransferUtility build() {
            return new TransferUtility(context);
        }
    }
}
