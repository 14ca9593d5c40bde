/*
 * Runs a photo-or-video upload screen: tapping the empty first grid cell asks for a media type,
 * opens the system picker and resolves the chosen item to a file path. Images are compressed with
 * Luban before upload, while videos are uploaded as picked. A successful upload returns a URL that
 * is held in avatarUrl and then sent to the view model to attach to the user. Only when that
 * second call succeeds is the URL added to the grid and the Next button enabled. Next reloads the
 * user profile and finishes with RESULT_OK once the profile matches the logged-in user, while Skip
 * records a flag and finishes at once.
 */
package com.velvotec.knoknok.mine.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.common.net.RetrofitUtil
import com.velvotec.common.utils.SpUtils
import com.velvotec.knoknok.common.utils.AnalyticsUtils
import com.velvotec.knoknok.common.utils.PathUtils
import com.velvotec.knoknok.databinding.ActivityAddMediaBinding
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.adapter.MediaAdapter
import com.velvotec.knoknok.mine.data.AvatarData
import com.orhanobut.logger.Logger
import java.io.File
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.koin.androidx.viewmodel.ext.android.viewModel
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class AddMediaActivity : BaseActivityKt() {
    /**
     * The lazy block also calls setContentView, so the layout is attached on first access, which
     * happens in initView when the toolbar listener is set.
     */
    private val mBinding by lazy { ActivityAddMediaBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    private val mViewModel by viewModel<MineViewModel>()

    val mList: MutableList<AvatarData> = ArrayList()
    lateinit var adapter: MediaAdapter

    private var avatarUrl: String? = null

    /**
     * Set when the picker is launched and read only when its result arrives, so it decides whether
     * that single result is compressed first or uploaded directly.
     */
    internal var isImageType = false

    private val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val path = PathUtils.getPath(this, result.data?.data)
                // A picked item with no resolvable path is dropped silently, with no loading shown
                // and nothing uploaded.
                if (TextUtils.isEmpty(path)) {
                    return@registerForActivityResult
                }
                if (isImageType) {
                    lubanCompress(path!!)
                } else {
                    upFile(File(path!!))
                }
            }
        }

    override fun initConfig(savedInstanceState: Bundle?) {
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {
        // First of two chained steps: the returned URL is kept in avatarUrl because the next
        // observer needs it and its own response carries none. On failure the spinner is closed
        // here, since the second call is never made.
        mViewModel.uploadLiveData.observe(this) {
            if (it.isSuccess()) {
                avatarUrl = it.data!!
                val map = HashMap<String, Any>()
                map["picUrl"] = it.data!!
                val body = RetrofitUtil.createJsonRequest(map)
                mViewModel.addUserPic(body)
            } else {
                dismissLoading()
            }
        }
        mViewModel.addUserPicLiveData.observe(this) {
            dismissLoading()
            if (it.isSuccess()) {
                // Reads the URL stored by the upload observer, so each add response is matched to
                // the most recent upload.
                mList.add(AvatarData(avatarUrl!!))
                adapter.notifyDataSetChanged()
                mBinding.btnNext.isEnabled = true
            }
        }

        mViewModel.userInfoLiveData.observe(this) {
            dismissLoading()
            // A response for a different user id still closes the spinner but leaves the screen
            // open.
            if (it.isSuccess() && UserManager.instanct.userId == it.data?.userId) {
                UserManager.instanct.setUserInfoData(it.data!!)
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    private fun initView() {
        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        mBinding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        adapter = MediaAdapter(mList)
        mBinding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            if (TextUtils.isEmpty(mList[position].url)) {
                val dialog = SelectAvatarTypeDialog()
                dialog.selectUpTypeImage { isImage ->
                    if (isImage) {
                        val intent = Intent(Intent.ACTION_PICK)
                        intent.type = "image/*"
                        launcher.launch(intent)
                        isImageType = true
                    } else {
                        val intent = Intent(Intent.ACTION_PICK)
                        intent.type = "video/*"
                        launcher.launch(intent)
                        isImageType = false
                    }
                }
                dialog.show(supportFragmentManager, "SelectAvatarTypeDialog")
            }
        }
        mBinding.btnNext.setOnClickListener {
            showLoading()
            mViewModel.getUserInfo(UserManager.instanct.userId)
            AnalyticsUtils.logEvent(
                "meet_agreement_agree_purpose_next_hobby_next_upload_success_enter",
                "点击遇见按钮_遇见协议展示_同意_选择交友目的展示_点击下一步_选择兴趣爱好展示_点击下一步_上传照片展示_上传照片_进入遇见页面"
            )
        }
        mBinding.tvSkip.setOnClickListener {
            // Skip returns RESULT_OK without fetching the profile, leaving the stored flag as the
            // only record of the choice.
            SpUtils.encode("isSaveMedia", true)
            AnalyticsUtils.logEvent(
                "meet_agreement_agree_purpose_next_hobby_next_upload_skip_enter",
                "点击遇见按钮_遇见协议展示_同意_选择交友目的展示_点击下一步_选择兴趣爱好展示_点击下一步_上传照片展示_跳过_进入遇见页面"
            )
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun initData() {
        val mUserInfoData = UserManager.instanct.mUserInfoData
        val userPicList = mUserInfoData?.userPicList
        // Placeholder cell kept at index 0 so the picker entry stays first, ahead of the user's
        // existing pictures.
        mList.add(AvatarData(""))
        if (userPicList != null) {
            for (s in userPicList) {
                mList.add(AvatarData(s))
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Pass the file to compress.
     * After completion, call the onSuccess method, if there is an error, call the onError method.
     * 通过传递文件进行压缩。
     * 完成后调用onSuccess方法，出错时调用onError方法。
     *
     * @param imagePath :压缩文件。The file to compress
     */
    private fun lubanCompress(imagePath: String) {
        // Luban leaves images at or under 90 KB uncompressed, and the filter returns false for
        // blank paths and GIF files so those are not compressed.
        Luban.with(this).load(imagePath).ignoreBy(90).filter { path ->
            !(path.isNullOrBlank() || path!!.lowercase(Locale.getDefault()).endsWith(".gif"))
        }.setCompressListener(object : OnCompressListener {
            override fun onStart() {
                // 压缩开始前调用，可以在方法内启动 loading UI
            }

            override fun onSuccess(file: File?) {
                // 压缩成功后调用，返回压缩后的图片文件
                Logger.e("onSuccess-${file?.absolutePath}")
                // The compressed file goes into the same upload path as videos; on error only a
                // log is written and no upload starts.
                upFile(file!!)
            }

            override fun onError(e: Throwable?) {
                Logger.e(e?.message.toString()) // 当压缩过程出现问题时调用
            }
        }).launch()
    }

    private fun upFile(file: File) {
        showLoading()
        val requestFile = file.asRequestBody("text/x-markdown; charset=utf-8".toMediaType())
        // Builds a one-part multipart body with the form field "file" and the file's own name.
        val builder: MultipartBody.Builder = MultipartBody.Builder().addFormDataPart("file", file.name, requestFile)
        val multipartBody = builder.build()
        // Takes that single part out of the body, because the view model's upload call accepts a
        // part rather than a full body.
        val part = multipartBody.part(0)
        mViewModel.uploadImage(part)
    }
}
