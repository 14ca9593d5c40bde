/*
 * Previews a text, image or video post before publishing, based on the type and file path passed
 * in the intent extras. initConfig reads those extras, and initView sets up the views for that
 * type and wires the buttons. The confirm button either sends the original file or first burns the
 * typed caption into it, using a view snapshot for images and an FFmpeg overlay for videos, then
 * passes the resulting path to DynamicSendToDialog. The save button asks for storage permissions
 * and then writes a composed image or a rendered video to the album. data holds the current file
 * path and is replaced by composed outputs, and the latest FFmpeg subscription is kept so
 * onDestroy can dispose it.
 */
package com.velvotec.knoknok.dynamic.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.view.View
import cn.jzvd.JZDataSource
import cn.jzvd.JzvdStd
import com.gyf.immersionbar.ImmersionBar
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.common.utils.FileUtils
import com.velvotec.common.utils.ImageLoader
import com.velvotec.common.utils.ImageUtils
import com.velvotec.common.utils.copyVideoToAlbum
import com.velvotec.common.utils.saveToAlbum
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.ActivityDynamicPreviewBinding
import com.velvotec.knoknok.dynamic.DynamicViewModel
import com.velvotec.knoknok.dynamic.data.PublishType
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.mine.MineViewModel
import com.orhanobut.logger.Logger
import com.permissionx.guolindev.PermissionX
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class DynamicPreviewActivity : BaseActivityKt() {
    companion object {
        const val PUBLISH_TYPE = "publish_type"
        const val DATA= "data"

        /**
         * Starts the preview with the publish type value and the local file path that initConfig
         * later reads back under the same two keys.
         */
        fun toDynamicPreviewActivity(context: Context, publishType: Int,path: String) {
            val intent = Intent(context, DynamicPreviewActivity::class.java)
            intent.putExtra(PUBLISH_TYPE, publishType)
            intent.putExtra(DATA, path)
            context.startActivity(intent)
        }
    }
    /**
     * The first access inflates the layout and sets it as the content view, so the binding must be
     * touched before any view is shown; initView does this first.
     */
    private val mBinding: ActivityDynamicPreviewBinding by lazy {
        ActivityDynamicPreviewBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private val mMineViewModel: MineViewModel by viewModel()
    private val mDynamicViewModel: DynamicViewModel by viewModel()
    /**
     * 发布类型
     */
    var publishType: Int = PublishType.NowVideo.value

    /**
     * Holds the path of the file that will be published; the confirm flow replaces it with the
     * composed image or rendered video path.
     */
    var data: String? = ""

    /** 是否允许互动*/
    var isAllow : Int = 1

    /**
     * Only the most recent FFmpeg subscription is kept, because each new render overwrites it;
     * onDestroy disposes it so its callbacks stop once the screen is gone.
     */
    private var mRenderSubscriber: RxFFmpegSubscriber? = null

    /**
     * 初始化配置
     */
    override fun initConfig(savedInstanceState: Bundle?) {
        // If the extra is missing this falls back to 0, and initView then shows whichever branch
        // matches that value, if any.
        publishType = intent.getIntExtra(PUBLISH_TYPE, 0)
        data = intent.getStringExtra(DATA)
        initView()
    }

    private fun initView() {
        // The interaction toggle starts selected because isAllow defaults to 1.
        mBinding.ivAllow.isSelected = isAllow==1
        mBinding.tvUserName.text =  "@${UserManager.getInstanct().userData?.userName}"
        // 是否允许互动
        mBinding.llAllowInteraction.setOnClickListener {
            val dynamicAllowDialog = DynamicAllowDialog()
            // The dialog result updates both the icon and the 1/0 flag that each
            // DynamicSendToDialog later receives.
            dynamicAllowDialog.setAllowListener { allow->
                mBinding.ivAllow.isSelected = allow
                isAllow = if (allow) 1 else 0
            }
            dynamicAllowDialog.show(supportFragmentManager,"DynamicAllowDialog")
        }

        // Text and image posts both arrive as an image file shown in ivCover with 18 rounded
        // corners; only image posts show the caption editor.
        if (publishType == PublishType.NowText.value) {
            mBinding.ivCover.visibility = View.VISIBLE
            mBinding.videoView.visibility = View.GONE
            mBinding.edit.visibility = View.GONE
            ImageLoader.loadRoundImage(this, Uri.fromFile(File(data)), mBinding.ivCover, 18, false)
        } else if (publishType == PublishType.NowImage.value) {
            mBinding.ivCover.visibility = View.VISIBLE
            mBinding.videoView.visibility = View.GONE
            mBinding.edit.visibility = View.VISIBLE
            ImageLoader.loadRoundImage(this, Uri.fromFile(File(data)), mBinding.ivCover, 18, false)
        } else if (publishType == PublishType.NowVideo.value) {
            mBinding.ivCover.visibility = View.GONE
            mBinding.videoView.visibility = View.VISIBLE
            mBinding.edit.visibility = View.VISIBLE
            val jzDataSource = JZDataSource(data)
            // Looping keeps the preview replaying, and the same file path is also used to load the
            // poster frame.
            jzDataSource.looping = true
            mBinding.videoView.setUp(
                jzDataSource,
                JzvdStd.SCREEN_NORMAL
            )

            ImageLoader.loadRoundImage(this, Uri.fromFile(File(data)), mBinding.videoView.posterImageView, 18, false)
            // Simulating a tap on the start button makes the preview play without user input.
            mBinding.videoView.startButton.performClick()
        }
        // Every branch ends in a DynamicSendToDialog with a single path, and a successful send
        // closes this screen.
        mBinding.llSure.setOnClickListener {

            if (publishType == PublishType.NowText.value) {
                val dynamicSendToDialog =
                    DynamicSendToDialog(true, mutableListOf(data ?: ""), isAllow)
                dynamicSendToDialog.setOnSuccessListener {
                    finish()
                }
                dynamicSendToDialog.show(supportFragmentManager, "DynamicSendToDialog")

            } else if (publishType == PublishType.NowImage.value) {
                // With no caption the original image is sent unchanged; otherwise rlImageSave is
                // snapshotted so the caption becomes part of the picture.
                if (mBinding.edit.text.isNullOrEmpty()) {
                    val dynamicSendToDialog =
                        DynamicSendToDialog(true, mutableListOf(data ?: ""), isAllow)
                    dynamicSendToDialog.setOnSuccessListener {
                        finish()
                    }
                    dynamicSendToDialog.show(supportFragmentManager, "DynamicSendToDialog")

                } else {
                    // Focus is cleared before the snapshot so the edit box's cursor state isn't
                    // drawn into the image.
                    mBinding.edit.clearFocus()
                    val createImageBitmap = ImageUtils.createImageBitmap(mBinding.rlImageSave)
                    val saveBitmapToLocal = ImageUtils.saveBitmapToLocal(createImageBitmap)
                    // From here on data points to the saved snapshot, so later taps start from
                    // that file.
                    data = saveBitmapToLocal
                    val dynamicSendToDialog =
                        DynamicSendToDialog(true, mutableListOf(data ?: ""), isAllow)
                    dynamicSendToDialog.setOnSuccessListener {
                        finish()
                    }
                    dynamicSendToDialog.show(supportFragmentManager, "DynamicSendToDialog")
                }

            } else if (publishType == PublishType.NowVideo.value) {
                // An empty caption sends the original video; otherwise the caption snapshot is
                // rendered onto every frame before sending.
                if (mBinding.edit.text.isNullOrEmpty()) {
                    val dynamicSendToDialog =
                        DynamicSendToDialog(true, mutableListOf(data ?: ""), isAllow)
                    dynamicSendToDialog.setOnSuccessListener {
                        finish()
                    }
                    dynamicSendToDialog.show(supportFragmentManager, "DynamicSendToDialog")

                } else {
                    // The loading overlay stays up until FFmpeg reports finish, cancel or error,
                    // and each of these dismisses it.
                    showLoading()
                    mBinding.edit.clearFocus()
                    val createImageBitmap = ImageUtils.createImageBitmap(mBinding.rlImageSave)
                    val saveBitmapToLocal = ImageUtils.saveBitmapToLocal(createImageBitmap)


                    val output =createVideoFile()

                    // 将文字图片叠加到视频中央
                    val commond =
                        "ffmpeg -y -i " + data + " -i " +
                                saveBitmapToLocal + " -filter_complex overlay=x=(main_w-overlay_w)/2:y=(main_h-overlay_h)/2 " + output.absolutePath

                    // Splitting on single spaces turns the command into the argument array FFmpeg
                    // expects; the overlay filter centres the snapshot, e.g. a 1080-wide frame
                    // with a 720-wide overlay gives x = (1080 - 720) / 2 = 180.
                    val split = commond.split(" ").toTypedArray()

                    RxFFmpegInvoke.getInstance()
                        .runCommandRxJava(split)
                        .subscribe(object : RxFFmpegSubscriber() {
                            // Only after rendering finishes does data switch to the output file,
                            // and the send dialog is opened with that path.
                            override fun onFinish() {
                                dismissLoading()
                                data = output.absolutePath
                                val dynamicSendToDialog =
                                    DynamicSendToDialog(true, mutableListOf(data ?: ""), isAllow)
                                dynamicSendToDialog.setOnSuccessListener {
                                    finish()
                                }
                                dynamicSendToDialog.show(supportFragmentManager, "DynamicSendToDialog")

                            }

                            override fun onProgress(progress: Int, progressTime: Long) {
                                Logger.e("progress" + progress)
                            }

                            override fun onCancel() {
                                dismissLoading()
                            }

                            // On failure data keeps its previous path and FFmpeg's message is
                            // shown to the user.
                            override fun onError(message: String) {
                                dismissLoading()
                                ToastUtil.showToastShort(message)
                            }
                        }.also { mRenderSubscriber = it })
                }
            }
        }

        mBinding.ivBack.setOnClickListener {
            finish()
        }

        mBinding.tvSave.setOnClickListener {
            // Saving continues only if every requested permission is granted; otherwise the tap
            // does nothing.
            PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .request { allGranted, _, _ ->
                    if (allGranted) {

                        if (publishType == PublishType.NowText.value || publishType == PublishType.NowImage.value) {
                            saveImage()
                        } else {
                            processVideo()
                        }

                    }
                }


        }
    }

    /**
     * Builds a caption overlay from the edit box plus the username strip, renders it onto the
     * current video with FFmpeg and copies the result into the album.
     */
    private fun processVideo() {
        mBinding.edit.clearFocus()
        if (mBinding.edit.text.isNullOrEmpty()) {
            mBinding.edit.hint = ""
        }
        showLoading()
        val createImageBitmap = ImageUtils.createImageBitmap(mBinding.edit)
        val createImageBitmap1 = ImageUtils.createImageBitmap(mBinding.rlUsername)

        // The username bitmap is drawn at the left edge, 40 px above the bottom of the caption
        // bitmap, e.g. a 600 px caption and an 80 px name give y = 600 - 80 - 40 = 480.
        val canvas = Canvas(createImageBitmap)
        canvas.drawBitmap(
            createImageBitmap1,
            0f,
            (createImageBitmap.height - createImageBitmap1.height - 40).toFloat(),
            null
        )
        canvas.save()
        canvas.restore()
        mBinding.edit.hint = getString(R.string.say_now_want)

        val saveBitmapToLocal = ImageUtils.saveBitmapToLocal(createImageBitmap)

        val output = createVideoFile()

        // This uses the same centred overlay command as the confirm flow, but the source is
        // whatever data currently points to.
        val commond =
            "ffmpeg -y -i " + data + " -i " +
                    saveBitmapToLocal + " -filter_complex overlay=x=(main_w-overlay_w)/2:y=(main_h-overlay_h)/2 " + output.absolutePath

        val split = commond.split(" ").toTypedArray()

        RxFFmpegInvoke.getInstance()
            .runCommandRxJava(split)
            .subscribe(object : RxFFmpegSubscriber() {
                override fun onFinish() {
                    // The album copy gets a millisecond-timestamp name, and the success toast
                    // follows it.
                    output.copyVideoToAlbum(this@DynamicPreviewActivity,
                        System.currentTimeMillis().toString() + ".mp4",null)
                    dismissLoading()
                    ToastUtil.showToastShort(getString(R.string.success))

                }

                override fun onProgress(progress: Int, progressTime: Long) {
                    Logger.e("progress" + progress)
                }

                override fun onCancel() {
                    dismissLoading()
                }

                override fun onError(message: String) {
                    dismissLoading()
                    ToastUtil.showToastShort(message)
                }
            }.also { mRenderSubscriber = it })

    }

    /**
     * The file name is built from the current time down to milliseconds with Locale.US, so the
     * digits stay ASCII on every device locale.
     */
    private fun createVideoFile(): File {
        return File(
            FileUtils.getTakeCaptureDir(), SimpleDateFormat(
                "yyyy-MM-dd-HH-mm-ss-SSS", Locale.US
            ).format(System.currentTimeMillis()) + ".mp4"
        )
    }


    private fun saveImage() {
        mBinding.edit.clearFocus()
        if (mBinding.edit.text.isNullOrEmpty()) {
            mBinding.edit.hint = ""
        }
        // The bitmap takes llSave's laid-out size, so the view must already have a non-zero width
        // and height when this runs.
        val createBitmap = Bitmap.createBitmap(
            mBinding.llSave.width,
            mBinding.llSave.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(createBitmap)
        mBinding.llSave.draw(canvas)
        // Drawing llSave onto the canvas captures the preview and caption exactly as shown, which
        // is then stored under a millisecond-timestamp name.
        createBitmap.saveToAlbum(this, System.currentTimeMillis().toString()+".jpg", null)
        ToastUtil.showToast(getString(R.string.success))

    }

    /**
     * Uses light status-bar icons, draws under the status bar, and lets the layout adjust while
     * the keyboard is open for caption editing.
     */
    override fun setStatusBarColor() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .fitsSystemWindows(false)
            .keyboardEnable(true)
            .init()
    }

    override fun onDestroy() {
        // Disposing before super stops a still-running render from calling back into a destroyed
        // activity.
        mRenderSubscriber?.dispose()
        super.onDestroy()
    }
}
