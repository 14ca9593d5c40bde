/*
 * Uploads local files to an Alibaba Cloud OSS bucket through one client, built once by a lazily
 * created singleton and given credentials from the app's STS endpoint. upLoad sends one file under
 * a generated object key and reports progress, the key or an error message through UpLoadCallback.
 * put uploads several files strictly one after another. Each success moves the file's key into a
 * result list and recursively starts the next file, so the listener gets one combined percentage
 * and one final list of keys.
 */
package com.velvotec.knoknok.manger

import android.net.Uri
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.velvotec.common.AppGlobals
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.net.NetConstant
import com.orhanobut.logger.Logger
import java.io.File
import java.util.UUID

class OSSManager private constructor() {
    companion object {
        const val STS_URL: String = "/system/system-rest/get-oss-sts-token/"
        const val BUCKET_NAME: String = "knoknok"
        const val BUCKET_NAME_DEV: String = "knoknok-dev"
        const val ENDPOINT: String = "https://oss-cn-hongkong.aliyuncs.com/"
        val bucket: String = BUCKET_NAME
        val authServerUrl: String = NetConstant.BASE_URL + STS_URL
        val instance: OSSManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            OSSManager()
        }
    }

    private val mOss: OSSClient
    var isUploading: Boolean = false

    init {
        // Credentials come from the server at authServerUrl rather than from keys held in the app.
        val credentialProvider = OSSAuthCredentialsProvider(authServerUrl)
        val conf = ClientConfiguration()
        conf.connectionTimeout = 15 * 1000 //连接超时，15秒
        conf.socketTimeout = 15 * 1000 //socket超时，15秒
        conf.maxConcurrentRequest = 5 //最大并发请求数，5个
        conf.maxErrorRetry = 2 //失败后最大重试次数，2次
        mOss = OSSClient(AppGlobals.getApplication(), ENDPOINT, credentialProvider, conf)
    }

    interface UpLoadCallback {
        fun progressCallback(currentSize: Long, totalSize: Long)


        fun onUpLoadSuccess(result: String)

        fun onUpLoadFailure(reason: String)
    }

    interface MultiUploadFileListener {
        fun progressCallback(progress: Int)
        fun onUpLoadSuccess(result: List<String>)
        fun onUpLoadFailure(reason: String)
    }

    /**
     * At least one file is required, since fileList[0] is read at once; upLoadSuccessList carries
     * keys of already finished files into each recursive call, so top-level callers normally leave
     * it null.
     */
    fun put(callback: MultiUploadFileListener, upLoadSuccessList: MutableList<String>? = null, vararg file: File) {
        val fileList = file.toMutableList()
        val alreadyUpList =
            upLoadSuccessList ?: ArrayList()
        upLoad(object : UpLoadCallback {
            override fun progressCallback(currentSize: Long, totalSize: Long) {
                // Every file, finished or not, counts as 100 units, and fileList still includes
                // the one in flight. With one of three files done and half of the second sent,
                // total is 300, progress is 100 + 50 = 150, and the listener gets 50.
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
        // The extension is the text after the last dot; with no dot, lastIndexOf gives -1 and the
        // whole name is used.
        val fileType = file.name.substring(file.name.lastIndexOf(".") + 1)
        // The key joins the current milliseconds, a random UUID and the extension, so repeated
        // uploads of the same file get distinct keys.
        val put = PutObjectRequest(bucket,
            "${System.currentTimeMillis()}_${UUID.randomUUID()}.$fileType", Uri.fromFile(file))
        put.progressCallback = OSSProgressCallback<PutObjectRequest> { request, currentSize, totalSize ->
            callback.progressCallback(currentSize, totalSize)
        }
        mOss.asyncPutObject(put,
            object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                    Logger.e(request?.objectKey.toString())
                    callback.onUpLoadSuccess(request?.objectKey.toString())
                }

                override fun onFailure(request: PutObjectRequest?,
                    clientException: ClientException?, serviceException: ServiceException?) {
                    // 请求异常。
                    val e = clientException?.message ?: serviceException?.rawMessage
                    // The client-side message wins over the service's raw message; if both are
                    // absent, the log gets an empty line and the callback gets the app's generic
                    // failure string.
                    Logger.e(e ?: "")
                    callback.onUpLoadFailure(e ?: AppGlobals.getApplication().getString(R.string.fail))

                }
            })
    }


    fun cancel() {}
}
