/*
 * Runs the camera screen that takes a photo on tap or records a video on long press, then opens
 * DynamicPreviewActivity with the saved file's path and closes its own activity. Once camera and
 * audio permission are both granted, initView wires the buttons and posts initCamera, which gets
 * the ProcessCameraProvider asynchronously, picks a lens and calls bindCameraUseCases. That method
 * rebuilds the preview, photo and video use cases and the CameraSelector, which the gesture
 * handlers and lens switch then reuse. Where backCameraLevelLimitedDevice is false, each gesture
 * rebinds preview with only the use case it needs; where true, all three stay bound together.
 * Capture callbacks run on one single-thread executor and hop back to the UI thread before
 * navigating.
 */
package com.velvotec.knoknok.dynamic.ui

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCapture.Metadata
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.VideoCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.velvotec.common.base.ui.BaseFragmentKt
import com.velvotec.common.ktx.FragmentBindingDelegate
import com.velvotec.common.utils.FileUtils
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.CameraXUtils
import com.velvotec.knoknok.common.utils.PathUtils
import com.velvotec.knoknok.dynamic.data.PublishType
import com.velvotec.knoknok.databinding.FragmentPublishCaptureBinding
import com.velvotec.knoknok.widget.PublishRecordView
import com.orhanobut.logger.Logger
import com.permissionx.guolindev.PermissionX
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * 拍摄视频、照片界面
 */
class PublishCaptureFragment : BaseFragmentKt(R.layout.fragment_publish_capture) {

    companion object {
        const val TAG = "PublishCaptureFragment"
        const val IMAGE_URI = "image_uri"

        // 文件名的时间格式
        const val FILENAME = "yyyy-MM-dd-HH-mm-ss-SSS"

        // 照片文件扩展名
        private const val PHOTO_EXTENSION = ".jpg"
        /**
         * Also used by createVideoFile, so recordings get this extension next to the timestamp
         * name.
         */
        const val VIDEO_EXTENSION = ".mp4"
        /**
         * Reference ratios compared by aspectRatio; 4:3 is about 1.333 and 16:9 about 1.778.
         */
        private const val RATIO_4_3_VALUE = 4.0 / 3.0
        private const val RATIO_16_9_VALUE = 16.0 / 9.0
    }

    private val mBinding by FragmentBindingDelegate(FragmentPublishCaptureBinding::class.java)
    private var isOpenTorch = false // 是否开启闪光灯
    /**
     * Set once from the provider in initCamera; when true, bindCameraUseCases binds preview, photo
     * and video together and the gesture handlers skip rebinding.
     */
    private var backCameraLevelLimitedDevice = false //是否为后置LEVEL3摄像头
    /**
     * Single thread, so capture callbacks run one at a time off the UI thread; shut down in
     * onDestroy.
     */
    private lateinit var cameraExecutor: ExecutorService // 相机线程池
    /**
     * Stays null until the provider future completes, which is why the switch button and torch
     * ignore taps before then.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Rebuilt on every bindCameraUseCases call from lensFacing; the gesture handlers reuse it, so
     * they depend on at least one bind having run.
     */
    private lateinit var cameraSelector: CameraSelector // 选择前摄 & 后摄
    private var imageCapture: ImageCapture? = null // 拍照用例
    private var videoCapture: VideoCapture? = null // 录像用例
    private var lensFacing = CameraSelector.LENS_FACING_BACK // 前后置
    private var preview: Preview? = null // 取景预览用例
    /**
     * Replaced on every bind, including the per-gesture rebinds, and read by the torch button.
     */
    private var camera: Camera? = null

    override fun initConfig() {
        cameraExecutor = Executors.newSingleThreadExecutor()
        // initView runs only when both permissions are granted; otherwise no listeners are set and
        // the camera is never started.
        PermissionX.init(this).permissions(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        ).request { allGranted, _, _ ->
            if (allGranted) {
                initView()
            }
        }
    }

    private fun initViewModel() {
    }

    private fun initData() {
    }

    private fun initView() {
        mBinding.apply {
            ivFlashlight.setOnClickListener {
                // Before the first bind there is no Camera, so the tap changes neither the icon
                // nor the flag.
                val cam = camera ?: return@setOnClickListener
                if (isOpenTorch) {
                    isOpenTorch = false
                    mBinding.ivFlashlight.setImageResource(R.mipmap.publish_flashlight_off)
                } else {
                    isOpenTorch = true
                    mBinding.ivFlashlight.setImageResource(R.mipmap.publish_flashlight_on)
                }
                // The flag is flipped first, so enableTorch receives the new state.
                cam.cameraControl.enableTorch(isOpenTorch) // 开启相机闪光灯
            }
            ivBack.setOnClickListener {
                activity?.finish()
            }
            ivSwitch.setOnClickListener {
                // Switch taps are ignored until the camera provider is available.
                cameraProvider ?: return@setOnClickListener
                // Toggles between the two lenses; bindCameraUseCases then rebuilds cameraSelector
                // from the new value.
                lensFacing = if (CameraSelector.LENS_FACING_FRONT == lensFacing) {
                    CameraSelector.LENS_FACING_BACK
                } else {
                    CameraSelector.LENS_FACING_FRONT
                }
                bindCameraUseCases()
            }
            ivTake.setOnRecordListener(object : PublishRecordView.OnRecordListener {
                override fun onClick() {
                    Logger.e("onClick")
                    // On devices without the flag, video and photo are not bound at the same time,
                    // so the preview is rebound with imageCapture only before shooting.
                    if (!backCameraLevelLimitedDevice) {
                        cameraProvider?.unbindAll()

                        // 必须将所需的用例绑定到生命周期上
                        // 绑定后，将返回实例化的 Camera 对象
                        camera = cameraProvider?.bindToLifecycle(
                            this@PublishCaptureFragment, cameraSelector, preview, imageCapture
                        )
                    }
                    // 图像捕获用例
                    imageCapture?.let { imageCapture ->
                        val photoFile = createFile()
                        // For the front lens the saved image is flipped horizontally so it matches
                        // the mirrored preview.
                        val metaData = Metadata()
                        // 镜像
                        metaData.isReversedHorizontal = lensFacing == CameraSelector.LENS_FACING_FRONT
                        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).setMetadata(metaData).build()
                        // 在相机线程中保存照片
                        imageCapture.takePicture(outputOptions, cameraExecutor, object : ImageCapture.OnImageSavedCallback {
                            override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                                activity?.runOnUiThread {
                                    // savedUri can be null when the output is a plain File, so the
                                    // URI is built from the same file given to the options.
                                    val savedUri = output.savedUri ?: Uri.fromFile(photoFile)
                                    val imagePath = PathUtils.getPath(requireContext(), savedUri)
                                    //跳转到预览界面
                                    val mIntent = Intent(requireContext(), DynamicPreviewActivity::class.java)
                                    mIntent.putExtra("publish_type", PublishType.NowImage.value)
                                    mIntent.putExtra("data", imagePath)
                                    startActivity(mIntent)
                                    // The capture activity is closed so going back from the
                                    // preview does not return here.
                                    requireActivity().finish()
                                }
                            }

                            override fun onError(exception: ImageCaptureException) {
                                Logger.e(exception.message.toString())
                            }
                        })
                    }
                }

                override fun onLongClick() {
                    if (!backCameraLevelLimitedDevice) {
                        cameraProvider?.unbindAll()

                        // 必须将所需的用例绑定到生命周期上
                        // 绑定后，将返回实例化的 Camera 对象
                        camera = cameraProvider?.bindToLifecycle(
                            this@PublishCaptureFragment, cameraSelector, preview, videoCapture
                        )
                    }

                    // 拍摄视频
                    videoCapture?.let { videoCapture ->
                        val videoFile = createVideoFile()
                        val outputOptions = VideoCapture.OutputFileOptions.Builder(videoFile).build()
                        // Recording continues until onFinish calls stopRecording, which leads to
                        // onVideoSaved with the finished file.
                        videoCapture.startRecording(outputOptions, cameraExecutor, object : VideoCapture.OnVideoSavedCallback {
                            override fun onVideoSaved(output: VideoCapture.OutputFileResults) {
                                activity?.runOnUiThread {
                                    val savedUri = output.savedUri ?: Uri.fromFile(videoFile)
                                    val videoPath = PathUtils.getPath(requireContext(), savedUri)
                                    // 跳转到预览页面
                                    val mIntent = Intent(requireContext(), DynamicPreviewActivity::class.java)
                                    // Same extras as the photo path, but the type value tells the
                                    // preview screen it received a video.
                                    mIntent.putExtra("publish_type", PublishType.NowVideo.value)
                                    mIntent.putExtra("data", videoPath)
                                    startActivity(mIntent)
                                    requireActivity().finish()
                                }
                            }

                            override fun onError(
                                videoCaptureError: Int,
                                message: String,
                                cause: Throwable?,
                            ) {
                            }
                        })
                    }
                }

                override fun onFinish() {
                    // Safe-call: does nothing if no video use case has been built yet.
                    videoCapture?.stopRecording()
                }
            })
            // Posting defers camera setup until the view is laid out, so previewView.display is
            // available when bindCameraUseCases reads its rotation.
            previewView.post {
                initCamera()
            }
        }
    }

    /**
     * 相机初始化
     */
    private fun initCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener(
            {
                // The listener runs on the main executor after the future completes, so get()
                // returns at once and fields are written on the UI thread.
                cameraProvider = cameraProviderFuture.get()
                backCameraLevelLimitedDevice = CameraXUtils.isBackCameraLevel3Device(cameraProvider!!)
                // Back is preferred; the front lens is used only when no back camera exists, and
                // having neither throws.
                lensFacing = when {
                    hasBackCamera() -> CameraSelector.LENS_FACING_BACK
                    hasFrontCamera() -> CameraSelector.LENS_FACING_FRONT
                    else -> throw IllegalStateException("Back and front camera are unavailable")
                }
                // 构建和绑定摄像头用例
                bindCameraUseCases()
            },
            // 获取在主线程中运行的 Executor
            ContextCompat.getMainExecutor(requireContext())
        )
    }

    /**
     * Declare and bind preview, capture and video use cases
     */
    private fun bindCameraUseCases() {

        // Full display size in pixels; only its ratio matters, not its orientation.
        val metrics = resources.displayMetrics
        // 寻找适合的比率
        val screenAspectRatio = aspectRatio(metrics.widthPixels, metrics.heightPixels)
        // 相机 UI 的横向或纵向模式
        val rotation = mBinding.previewView.display.rotation

        // 相机选择器使用 lensFacing 变量，所以一旦选择了相机，执行重新绑定就必须更新该变量
        cameraProvider ?: throw IllegalStateException("Camera initialization failed.")
        // Built after the null check so a missing provider fails before any use case is created.
        cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

        // 预览
        preview = Preview.Builder()
            .setTargetAspectRatio(screenAspectRatio)
            .setTargetRotation(rotation)
            .build()

        // 图像捕获用例
        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setTargetAspectRatio(screenAspectRatio)
            .setTargetRotation(rotation)
            .build()

        //录像捕获用例
        videoCapture = VideoCapture.Builder()
            .setVideoFrameRate(25)
            .setBitRate(3 * 1024 * 1024)
            .build()

        // 重新绑定前必须取消绑定
        cameraProvider?.unbindAll()

        // Binding failures are logged only; camera keeps its previous value and the preview is not
        // attached.
        try {
            // 必须将所需的用例绑定到生命周期上
            // 绑定后，将返回实例化的 Camera 对象
            camera = if (backCameraLevelLimitedDevice) {
                // On flagged devices all three use cases are bound here, so taps and long presses
                // can use them without rebinding.
                cameraProvider?.bindToLifecycle(this, cameraSelector, preview, imageCapture, videoCapture)
            } else {
                cameraProvider?.bindToLifecycle(this, cameraSelector, preview, imageCapture)
            }

            // 将用例附加到相机后，即可将预览视图的表层连接到 PreviewView
            preview?.setSurfaceProvider(mBinding.previewView.surfaceProvider)
        } catch (exc: Exception) {
            Log.e("camera", "Use case binding failed", exc)
        }
    }

    private fun hasBackCamera(): Boolean {
        // False when the provider is not yet available, instead of throwing.
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false
    }

    private fun hasFrontCamera(): Boolean {
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false
    }

    /**
     *  选择与屏幕宽高比最接近的相机宽高比（4:3 或 16:9）
     */
    private fun aspectRatio(width: Int, height: Int): Int {
        // Larger side over smaller side, so portrait and landscape give the same value; e.g.
        // 1080×2340 gives about 2.167.
        val previewRatio = max(width, height).toDouble() / min(width, height)
        // For 2.167 the gaps are 0.833 to 4:3 and 0.389 to 16:9, so 16:9 wins; for 1080×1440 the
        // ratio is exactly 4:3. A tie picks 4:3 because of the <= comparison.
        if (abs(previewRatio - RATIO_4_3_VALUE) <= abs(previewRatio - RATIO_16_9_VALUE)) {
            return AspectRatio.RATIO_4_3
        }
        return AspectRatio.RATIO_16_9
    }

    /**
     * 创建照片文件
     */
    private fun createFile(): File {
        // A new formatter per call, with Locale.US so the digits in the name do not depend on the
        // device locale.
        val sdf = SimpleDateFormat(FILENAME, Locale.US)
        // Name is the current time down to milliseconds plus .jpg, inside the directory
        // FileUtils.getTakeCaptureDir returns.
        return File(FileUtils.getTakeCaptureDir(), sdf.format(System.currentTimeMillis()) + PHOTO_EXTENSION)
    }

    /**
     * 创建视频文件
     */
    private fun createVideoFile(): File {
        val sdf = SimpleDateFormat(FILENAME, Locale.US)
        return File(FileUtils.getTakeCaptureDir(), sdf.format(System.currentTimeMillis()) + VIDEO_EXTENSION)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the capture thread after the fragment is destroyed; any save callback already
        // queued can still finish.
        cameraExecutor.shutdown()
    }
}
