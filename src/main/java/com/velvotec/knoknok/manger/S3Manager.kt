/*
 * Uploads local files to an Amazon S3 bucket with the AWS mobile SDK's TransferUtility, held by a
 * lazily created singleton. Building the singleton calls getTransferUtility, which calls
 * getS3Client, which calls getCredProvider, and that last step blocks until AWSMobileClient
 * finishes initializing, so first access waits on it. Region and bucket are reread from the
 * S3TransferUtility section of the AWS configuration on each access. put chains upLoad calls one
 * file at a time, merging progress into one percentage and returning all keys after the last file
 * completes.
 */
package com.velvotec.knoknok.manger

import android.content.Context
import com.amazonaws.auth.AWSCredentialsProvider
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserStateDetails
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.services.s3.AmazonS3Client
import com.velvotec.common.AppGlobals
import com.orhanobut.logger.Logger
import org.json.JSONException
import java.io.File
import java.util.concurrent.CountDownLatch

class S3Manager private constructor() {

    companion object {
        fun getInstance() = instance
        /**
         * JvmName makes Java callers see this getter as instance(), and getInstance() returns the
         * same object.
         */
        @get:JvmName("instance") val instance: S3Manager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            S3Manager()
        }
    }

    private var sS3Client: AmazonS3Client? = null
    private var sTransferUtility: TransferUtility? = null
    private var sMobileClient: AWSCredentialsProvider? = null

    init {

        val application = AppGlobals.getApplication()
        // Doing this in init means the whole chain, including the blocking credentials setup, runs
        // when the singleton is first touched.
        sTransferUtility = getTransferUtility(application)

    }

    interface UpLoadCallback {
        fun progressCallback(currentSize: Long, totalSize: Long)
        fun onUpLoadSuccess(result: String)
        fun onUpLoadFailure(reason: String)
    }

    interface MultiUploadFileListener {
        fun progressCallback(progress: Int)
        fun onUpLoadSuccess(result: MutableList<String>)
        fun onUpLoadFailure(reason: String)
    }

    /**
     * Same scheme as the OSS uploader: at least one file is needed, and upLoadSuccessList carries
     * the keys already uploaded into each recursive call.
     */
    fun put(callback: MultiUploadFileListener, upLoadSuccessList: MutableList<String>? = null, vararg file: File) {
        Logger.e("11111111")
        val fileList = file.toMutableList()
        Logger.e(fileList[0].name)
        val alreadyUpList = upLoadSuccessList ?: ArrayList()
        upLoad(object : UpLoadCallback {
            override fun progressCallback(currentSize: Long, totalSize: Long) {
                // With two files and the first done, total is 200; at 30% of the second file,
                // progress is 100 + 30 = 130 and the listener gets 65.
                val total = (fileList.size + alreadyUpList.size) * 100
                val progress = alreadyUpList.size * 100L + currentSize * 100 / totalSize
                callback.progressCallback((progress * 100 / total).toInt())
            }


            override fun onUpLoadSuccess(result: String) {
                fileList.removeAt(0)
                alreadyUpList.add(result)
                if (fileList.isNotEmpty()) {
                    put(callback, alreadyUpList, *fileList.toTypedArray())
                } else {
                    callback.onUpLoadSuccess(alreadyUpList)
                }
            }

            override fun onUpLoadFailure(reason: String) {
                callback.onUpLoadFailure(reason)
            }

        }, fileList[0])
    }

    fun upLoad(callback: UpLoadCallback, file: File) {
        val fileType = file.name.substring(file.name.lastIndexOf(".") + 1)
        // The key is android_, the current milliseconds and the extension after the last dot, and
        // this same string is what success reports.
        val timestamp = "android_${System.currentTimeMillis()}.$fileType"

        // With no TransferUtility the safe calls skip the upload, and no callback ever fires.
        val observer = sTransferUtility?.upload(bucket,
            timestamp
            , file)
        observer?.setTransferListener(object : TransferListener {
            override fun onError(id: Int, e: Exception) {
                val message = e.message
                callback.onUpLoadFailure(message ?: "fail")

            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                callback.progressCallback(bytesCurrent, bytesTotal)
            }

            override fun onStateChanged(id: Int, newState: TransferState) {
                // Only COMPLETED counts as success; other states are ignored here, and failures
                // arrive through onError instead.
                if (newState == TransferState.COMPLETED) {
                    callback.onUpLoadSuccess(timestamp)
                }
            }

        })
        observer?.refresh()
    }

    /**
     * Each getter builds a new AWSConfiguration; getString throws JSONException when Region is
     * absent, which getS3Client catches.
     */
    val region: Region
        get() {
            val configuration = AWSConfiguration(AppGlobals.getApplication())
            val json = configuration.optJsonObject("S3TransferUtility")
            return Region.getRegion(json.getString("Region"))
        }

    val bucket: String
        get() {
            val configuration = AWSConfiguration(AppGlobals.getApplication())
            val json = configuration.optJsonObject("S3TransferUtility")
            return json.optString("Bucket")
        }

    fun getTransferUtility(context: Context): TransferUtility? {
        if (sTransferUtility == null) {
            sTransferUtility = TransferUtility.builder()
                .context(context)
                .s3Client(getS3Client(context))
                .awsConfiguration(AWSConfiguration(context))
                .build()
        }
        return sTransferUtility
    }

    /**
     * If the region lookup throws JSONException, sS3Client stays null and the next call tries
     * again.
     */
    fun getS3Client(context: Context): AmazonS3Client? {
        if (sS3Client == null) {
            try {
                sS3Client = AmazonS3Client(getCredProvider(context), region)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
        return sS3Client
    }

    fun getCredProvider(context: Context): AWSCredentialsProvider? {
        if (sMobileClient == null) {
            //This method is not thread-safe but will always return the same AWSCredentialsProvider.
            // Blocking call to make sure we have a valid instance.
            val countDownLatch = CountDownLatch(1)
            // The latch opens on either result or error, so the wait ends even if initialization
            // fails, and the provider is then assigned either way.
            AWSMobileClient.getInstance().initialize(context,
                object : Callback<UserStateDetails> {
                    override fun onResult(result: UserStateDetails?) {
                        countDownLatch.countDown()
                    }

                    override fun onError(e: Exception) {
                        countDownLatch.countDown()
                    }
                })
            try {
                countDownLatch.await()
                sMobileClient = AWSMobileClient.getInstance()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

        }
        return sMobileClient
    }
}
