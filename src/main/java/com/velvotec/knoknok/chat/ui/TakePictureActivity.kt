/*
 * Captures one photo with CameraX and returns the saved file's absolute path in the "image_uri"
 * result, finishing with RESULT_OK. Setup waits first for the camera permission and then for the
 * asynchronous camera provider. The provider, camera and capture fields stay null until both have
 * arrived, so each handler checks them before use. Every rebind builds new preview and capture use
 * cases for the chosen lens, and takePicture always uses the latest one.
 */
package com.velvotec.knoknok.chat.ui

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.camera.core.CameraSelector
import androidx.camera.core.Camera
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.common.utils.FileUtils
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ActivityTakePictureBinding
import com.orhanobut.logger.Logger
import com.permissionx.guolindev.PermissionX
import java.io.File

/**
 * In-chat camera: takes one photo and returns its file path in the "image_uri" extra.
 */
class TakePictureActivity : BaseActivityKt() {

    /**
     * Lazy, so the first access also makes this layout the content view.
     */
    private val mBinding by lazy {
        ActivityTakePictureBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private var cameraProvider: ProcessCameraProvider? = null
    private var camera: Camera? = null
    private var imageCapture: ImageCapture? = null
    /**
     * Read by bindCamera to pick the lens and by takePicture to decide whether to mirror the shot.
     */
    private var lensFacing = CameraSelector.LENS_FACING_BACK
    private var isOpenTorch = false

    override fun initConfig(savedInstanceState: Bundle?) {
        mBinding.ivBack.setOnClickListener { finish() }
        // A refusal closes the screen, so no camera code runs without the permission.
        PermissionX.init(this).permissions(Manifest.permission.CAMERA).request { allGranted, _, _ ->
            if (allGranted) initCamera() else finish()
        }
    }

    private fun initCamera() {
        val future = ProcessCameraProvider.getInstance(this)
        // Runs on the main thread once the provider is ready; until then bindCamera and
        // takePicture return early.
        future.addListener({
            cameraProvider = future.get()
            bindCamera()
        }, ContextCompat.getMainExecutor(this))
        mBinding.ivSwitch.setOnClickListener {
            lensFacing = if (lensFacing == CameraSelector.LENS_FACING_BACK) {
                CameraSelector.LENS_FACING_FRONT
            } else {
                CameraSelector.LENS_FACING_BACK
            }
            bindCamera()
        }
        mBinding.ivFlashlight.setOnClickListener {
            // Torch clicks do nothing until a camera is bound.
            val cam = camera ?: return@setOnClickListener
            isOpenTorch = !isOpenTorch
            mBinding.ivFlashlight.setImageResource(
                if (isOpenTorch) R.mipmap.publish_flashlight_on else R.mipmap.publish_flashlight_off
            )
            cam.cameraControl.enableTorch(isOpenTorch)
        }
        mBinding.ivTake.setOnClickListener { takePicture() }
    }

    private fun bindCamera() {
        val provider = cameraProvider ?: return
        val preview = Preview.Builder().build()
        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .build()
        // Drops the previous binding, so a lens switch starts from fresh use cases on this
        // activity's lifecycle.
        provider.unbindAll()
        camera = provider.bindToLifecycle(
            this, CameraSelector.Builder().requireLensFacing(lensFacing).build(), preview, imageCapture
        )
        preview.setSurfaceProvider(mBinding.previewView.surfaceProvider)
    }

    private fun takePicture() {
        val capture = imageCapture ?: return
        // Named by the current epoch milliseconds, e.g. 1712345678901.jpg, in the app's capture
        // directory.
        val file = File(FileUtils.getTakeCaptureDir(), "${System.currentTimeMillis()}.jpg")
        val metadata = ImageCapture.Metadata()
        // Front-camera shots are saved flipped left to right.
        metadata.isReversedHorizontal = lensFacing == CameraSelector.LENS_FACING_FRONT
        val options = ImageCapture.OutputFileOptions.Builder(file).setMetadata(metadata).build()
        capture.takePicture(options, ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    setResult(RESULT_OK, Intent().putExtra("image_uri", file.absolutePath))
                    finish()
                }

                override fun onError(exception: ImageCaptureException) {
                    // The screen stays open after a failed capture, so the user can try again.
                    Logger.e(exception.message.toString())
                }
            })
    }
}
