/*
 * Shows one image whose path comes from the intent extra, and lets the user save it as a JPEG. A
 * path starting with "http" is downloaded through Glide, and any other path is decoded as a local
 * file. Both routes keep the decoded Bitmap in a field before showing it with rounded corners.
 * saveImage later reads that field on the IO dispatcher, writes the file, asks the media scanner
 * to index it and shows a toast on the main thread.
 */
package com.velvotec.knoknok.chat.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.os.Bundle
import android.webkit.MimeTypeMap
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.gyf.immersionbar.ImmersionBar
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.AnalyticsUtils
import com.velvotec.knoknok.databinding.ActivityImageBinding
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageActivity : BaseActivityKt() {
    // Inflates the layout and sets it as content view on first access
    private val mBinding: ActivityImageBinding by lazy {
        // setContentView runs only when mBinding is first read, which happens at the top of
        // initView.
        ActivityImageBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private var imagePath: String? = null
    /**
     * Set by whichever load route runs. It stays null until a remote load finishes, or when
     * decodeFile cannot decode the file, and saving then shows the failure toast.
     */
    private var bitmap: Bitmap? = null
    companion object {
        const val IMAGE_PATH = "image_path"
    }

    override fun initConfig(savedInstanceState: Bundle?) {
        imagePath = intent.getStringExtra(IMAGE_PATH)
        initView()
    }

    private fun initView() {
        mBinding.ivBack.setOnClickListener {
            supportFinishAfterTransition()
        }
        mBinding.ivSave.setOnClickListener {
            saveImage()
        }
        // With no extra, the buttons still work but the image view stays empty and saving always
        // fails.
        if (imagePath == null) return
        // The prefix check also matches "https" URLs.
        if (imagePath!!.startsWith("http")) {
            Glide.with(this)
                .asBitmap()
                .load(imagePath)
                .into(object : CustomTarget<Bitmap>() {
                    // The remote image is loaded into a CustomTarget first so the Bitmap can be
                    // kept for saving, then passed to Glide again for display.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        bitmap = resource
                        Glide.with(this@ImageActivity)
                            .load(bitmap)
                            .apply(
                                RequestOptions()
                                    .transform(FitCenter(), RoundedCorners(SizeUtils.dp2px(18f)))
                            )
                            .into(mBinding.ivImage)
                    }
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        } else {
            // Decoding happens on the calling thread.
            bitmap = BitmapFactory.decodeFile(imagePath)
            // FitCenter scales the image before RoundedCorners clips it, so the 18dp radius,
            // converted to pixels, applies to the scaled size.
            Glide.with(this)
                .load(bitmap)
                .apply(
                    RequestOptions()
                        .transform(FitCenter(), RoundedCorners(SizeUtils.dp2px(18f)))
                )
                .into(mBinding.ivImage)
        }

    }

    private fun saveImage() {
        AnalyticsUtils.logEvent("homepage_viewpic_save","进入首页_点击头像进入聊天_照片查看点击_保存图片点击")
        // Compressing and writing the file run off the main thread, and each toast switches back
        // to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val bmp = bitmap ?: run {
                    withContext(Dispatchers.Main) {
                        ToastUtils.showShort(R.string.save_fail)
                    }
                    return@launch
                }
                // 获取应用专有外部存储目录
                val picturesDir = externalMediaDirs.firstOrNull()?.let { File(it, "knoknok").apply { mkdirs() } }
                // Falls back to internal filesDir when there is no external media dir or the
                // directory could not be created.
                val saveDir = if (picturesDir != null && picturesDir.exists()) picturesDir else filesDir

                val file = File(saveDir, "${System.currentTimeMillis()}.jpg")
                val fos = FileOutputStream(file)
                // The image is always written as a quality-100 JPEG, whatever the source format
                // was.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
                fos.close()

                // 通知系统图库更新，让图片在相册中可见
                val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)
                // The scan result is ignored, and the success toast does not wait for the scan to
                // finish.
                MediaScannerConnection.scanFile(
                    this@ImageActivity,
                    arrayOf(file.absolutePath),
                    arrayOf(mime)
                ) { _, _ -> }

                withContext(Dispatchers.Main) {
                    ToastUtils.showShort(R.string.save_success)
                }
            } catch (e: Exception) {
                // Any exception from creating, writing or scanning the file ends in the same
                // failure toast.
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort(R.string.save_fail)
                }
            }
        }
    }

    override fun setStatusBarColor() {
        // Light status-bar icons, content drawn under the status bar, and layout adjustment when
        // the keyboard opens.
        ImmersionBar.with(this).apply {
            statusBarDarkFont(false)
            fitsSystemWindows(false)
            keyboardEnable(true)
            init()
        }
    }
}
