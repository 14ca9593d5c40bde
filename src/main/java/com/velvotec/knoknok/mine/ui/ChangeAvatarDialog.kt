/*
 * A bottom-sheet dialog that lets the user change their avatar, either by picking a preset from a
 * three-column grid or by uploading a gallery photo. The preset list comes from
 * LoginViewModel.getAvatar, and a blank entry is inserted at position 0 to act as the upload tile.
 * Choosing a preset or finishing an upload only stages the url and id in avatar and avatarId and
 * previews the image. The next button sends the staged pair through saveUserAvatar. An upload runs
 * through the gallery pick, path resolution, Luban compression, a multipart upload, and then the
 * upload observer.
 */
package com.velvotec.knoknok.mine.ui

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.AnalyticsUtils
import com.velvotec.knoknok.common.utils.PathUtils
import com.velvotec.knoknok.databinding.DialogChangeAvatarBinding
import com.velvotec.knoknok.login.data.AvatarData
import com.velvotec.knoknok.login.viewmodel.LoginViewModel
import com.velvotec.knoknok.manger.GoldManager
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.adapter.ChangeAvatarAdapter
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.koin.androidx.viewmodel.ext.android.viewModel
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File
import java.util.Locale

class ChangeAvatarDialog : BaseSheetFragmentKt<DialogChangeAvatarBinding>() {
    private val mViewModel: MineViewModel by viewModel()
    private val mLoginViewModel: LoginViewModel by viewModel()
    private lateinit var selectAvatarAdapter: ChangeAvatarAdapter
    /**
     * avatarId and avatar hold the pending choice. An empty avatar means nothing has been chosen
     * yet, so the next button ignores taps.
     */
    private var avatarId = 0
    private var avatar = ""
    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean
    ): DialogChangeAvatarBinding {
        return DialogChangeAvatarBinding.inflate(inflater, container, attachToParent)
    }

    /**
     * Observers are registered first and the adapter is created in initView. The avatar list is
     * requested only afterwards in initData, so the list observer always finds selectAvatarAdapter
     * initialised.
     */
    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {
        mLoginViewModel.avatarLiveData.observe(this@ChangeAvatarDialog) {
            if (it.isSuccess) {
                selectAvatarAdapter.setList(it.data)
                // The blank item is added after setList, so the server presets start at position
                // 1. The click handler relies on position 0 being this placeholder.
                selectAvatarAdapter.addData(
                    0, AvatarData(
                        0, 0, 0, 0, "", false
                    )
                )
            } else {
                ToastUtils.showShort(it.resultMsg)
            }
        }
        mLoginViewModel.saveAvatarLiveData.observe(this@ChangeAvatarDialog) {
            dismissLoading()
            if (it.isSuccess) {
                ToastUtils.showShort(getString(R.string.success))
                // On success, the locally staged url is cached in UserManager, not a value from
                // the response.
                UserManager.getInstanct().saveAvatar(avatar)
            } else {
                ToastUtils.showShort(it.resultMsg)
            }
        }
        mViewModel.uploadLiveData.observe(this@ChangeAvatarDialog) {
            dismissLoading()
            if (it.isSuccess) {
                // The uploaded image url becomes the pending avatar. An uploaded photo has no
                // preset id, so the next button saves it with avatarId 0.
                avatar = it.data!!
                avatarId = 0
                lifecycleScope.launch(Dispatchers.Main) {
                    ImageLoader.loadAvatar(requireContext(), avatar, mBinding.ivAvatar)
                }
            } else {
                dismissLoading()
            }
        }
    }

    private fun initData() {
        mLoginViewModel.getAvatar(0)
    }

    /**
     * 初始化Ui
     */
    private fun initView() {
        ImageLoader.loadAvatar(
            requireContext(),
            UserManager.getInstanct().mUserData?.avatar,
            mBinding.ivAvatar
        )
        // The grid shows three columns, with the upload tile first.
        mBinding.recycleView.layoutManager = GridLayoutManager(requireContext(), 3)
        selectAvatarAdapter = ChangeAvatarAdapter()
        mBinding.recycleView.adapter = selectAvatarAdapter
        selectAvatarAdapter.setOnItemClickListener { adapter, view, position ->
            if (position == 0) {
                if (!UserManager.getInstanct().isVip) {
                    OpenVipDialog(1).show(parentFragmentManager, "OpenVipDialog")
                    AnalyticsUtils.logEvent(
                        "mine_edit_avatar_vip",
                        "我的弹窗展示_编辑资料点击_更改头像点击_开通会员点击"
                    )
                } else {
                    upAvatar()
                }
            } else {
                // If no wallet has been loaded, the gold count is treated as 0. Then any preset
                // with a positive price opens the recharge sheet. For example, price 50 with gold
                // 30 opens recharge and leaves the current selection unchanged, while price 30
                // with gold 30 is allowed.
                val goldNum =
                    GoldManager.getInstance().mUserWalletData?.gold ?: 0
                if (selectAvatarAdapter.getItem(position).price > goldNum) {
                    RechargeSheetDialog().show(parentFragmentManager, "RechargeSheetDialog")
                    return@setOnItemClickListener
                }
                // This keeps a single selection: every flag is cleared before the tapped item is
                // marked. notifyDataSetChanged then redraws all cells so the old highlight
                // disappears.
                selectAvatarAdapter.data.forEach {
                    it.isSelect = false
                }
                selectAvatarAdapter.getItem(position).isSelect = true
                avatar = selectAvatarAdapter.getItem(position).url
                avatarId = selectAvatarAdapter.getItem(position).avatarId
                ImageLoader.loadAvatar(
                    requireContext(),
                    selectAvatarAdapter.getItem(position).url,
                    mBinding.ivAvatar
                )
                adapter.notifyDataSetChanged()
            }
        }
        mBinding.btnNext.setOnClickListener {
            if (avatar.isEmpty()) return@setOnClickListener
            showLoading()
            mLoginViewModel.saveUserAvatar(avatar, avatarId)
        }
    }

    /**
     * 上传照片
     */
    private fun upAvatar() {
        // The pick result arrives in launcherImage, which resolves the uri to a file path.
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        launcherImage.launch(intent)
    }

    /**
     * 鲁班压缩
     */
    private fun lubanCompress(imagePath: String) {
        // ignoreBy(90) tells Luban to leave files below about 90 KB uncompressed. The filter
        // excludes blank paths and paths ending in .gif. It compares in lowercase, so "photo.GIF"
        // is excluded too.
        Luban.with(requireContext())
            .load(imagePath)
            .ignoreBy(90)
            .filter { path ->
                var flag = true
                if (path == null || path.isBlank()) {
                    flag = false
                } else {
                    val ext: String =
                        path.lowercase(Locale.getDefault())
                    if (ext.endsWith(".gif")) {
                        flag = false
                    }
                }
                flag
            }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                }

                // The compressed file goes straight to upFile, which starts the multipart upload.
                // onError below only logs the message.
                override fun onSuccess(file: File?) {
                    Logger.e("onSuccess-" + file?.absolutePath)
                    upFile(file!!)
                }

                override fun onError(e: Throwable?) {
                    Logger.e(e?.message.toString())
                }
            }).launch()
    }

    private fun upFile(file: File) {
        showLoading()
        val requestFile = file.asRequestBody("text/x-markdown; charset=utf-8".toMediaType())
        //创建MultipartBody.Part，用于封装请求体。
        val body: MultipartBody = MultipartBody.Builder()
            .addFormDataPart("file", file.name, requestFile)
            .build()
        // The builder wraps the file as a form-data field named "file". part(0) extracts that
        // single Part, because uploadImage takes a Part rather than a whole body.
        val part: MultipartBody.Part = body.part(0)
        mViewModel.uploadImage(part)
    }


    private val launcher =
        registerForActivityResult(ActivityResultContracts.GetContent()) {
            if (it == null || it.toString().isBlank()) return@registerForActivityResult
            val path = PathUtils.getPath(requireContext(), it)!!
            showLoading()
            lubanCompress(path)
        }

    /**
     * Both launchers are registered as property initialisers, so registration happens while the
     * fragment is being constructed, as the Activity Result API requires. Results other than
     * RESULT_OK are ignored.
     */
    private val launcherImage =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { it ->
            if (it.resultCode == Activity.RESULT_OK) {
                // If the uri cannot be turned into a path, the callback returns before
                // showLoading. No loading indicator is left showing in that case.
                val path = PathUtils.getPath(requireContext(), it.data?.data)
                    ?: return@registerForActivityResult
                showLoading()
                lubanCompress(path)
                Logger.e(it.data?.data.toString())
            }
        }

    companion object {
        const val TAG = "ChangeAvatarDialog"
        const val USER_ID = "userId"
    }
}
