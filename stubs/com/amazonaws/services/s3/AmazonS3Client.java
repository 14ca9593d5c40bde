// Stand-in for the AWS SDK (com.amazonaws.services.s3.AmazonS3Client): the S3 client handed to
// TransferUtility, which stores into a local bucket folder and needs nothing from it.
package com.amazonaws.services.s3;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Region;

public class AmazonS3Client {
    public AmazonS3Client(AWSCredentialsProvider credentials, Region region) {
    }
}
