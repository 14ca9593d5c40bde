/*
 * Screen for publishing a post. It first asks for storage, camera and audio permissions, and only
 * when all are granted does it build the two-tab pager and wire the send button. The send button
 * shows the first image the picker's data source returns as its thumbnail. Tapping it opens a
 * gallery for up to nine images, and the chosen paths are passed to DynamicSendToDialog; the
 * activity closes when that dialog reports success. If any permission is denied, no tabs or click
 * handling are set up.
 */
package com.velvotec.knoknok.dynamic.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.base.BaseFragmentPagerAdapter
import com.velvotec.knoknok.chat.ChatViewModel
import com.velvotec.knoknok.common.GlideEngine
import com.velvotec.knoknok.databinding.ActivityPublishBinding
import com.permissionx.guolindev.PermissionX
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class PublishActivity : BaseActivityKt() {
    companion object {
        /**
         * 前往发布动态
         */
        fun toPublishActivity(context: Context) {
            context.startActivity(Intent(context, PublishActivity::class.java))
        }
    }

    private val mBinding: ActivityPublishBinding by inflate(ActivityPublishBinding::class.java)
    /**
     * Kept in step with titleArray by index, so tab i shows fragment i under titleArray[i].
     */
    private val fragmentList:MutableList<Fragment> = mutableListOf()
    private val titleArray = mutableListOf<String>()
    private val mViewModel: ChatViewModel by viewModel()
    override fun initConfig(savedInstanceState: Bundle?) {
        initViewModel()
    }

    private fun initViewModel() {

        // The whole UI depends on this callback, because initView runs only when allGranted is
        // true.
        PermissionX.init(this)
            .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    initView()
                    // show the most recent image as the thumbnail of the send button
                    PictureSelector.create(this@PublishActivity).dataSource(SelectMimeType.ofImage())
                        .obtainMediaData { list ->
                            if (list.isNotEmpty()) {
                                // realPath is used as a plain file path and wrapped with
                                // Uri.fromFile before loading.
                                val androidQToPath = list[0].realPath
                                ImageLoader.loadRoundImage(
                                    this@PublishActivity,
                                    Uri.fromFile(File(androidQToPath)),
                                    mBinding.ivSendTo,
                                    6
                                )
                            }
                        }
                }
            }
    }

    /**
     * Appends to the lists rather than replacing them, so a second call would add duplicate tabs.
     */
    fun initView() {
        titleArray.add(getString(R.string.publish_capture))
        titleArray.add(getString(R.string.publish_text))
        fragmentList.add(PublishCaptureFragment())
        fragmentList.add(PublishTextFragment())

        val adapter = BaseFragmentPagerAdapter(supportFragmentManager, fragmentList)
        adapter.setTitleList(titleArray)
        // With two fragments the limit is 2, so neither tab's fragment is destroyed when the user
        // swipes away from it.
        mBinding.viewPager.offscreenPageLimit = fragmentList.size
        mBinding.viewPager.adapter = adapter
        mBinding.slidingTabLayout.setViewPager(mBinding.viewPager)

        mBinding.ivSendTo.setOnClickListener {
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(9)
                .isDisplayCamera(false)
                .isEmptyResultReturn(true)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia?>?) {
                        // The result can arrive while the activity is not in the foreground, so
                        // showing the dialog waits until the activity is resumed.
                        lifecycleScope.launchWhenResumed {
                            if (!result.isNullOrEmpty()) {
                                // Null entries and entries with a null realPath are both dropped.
                                // For example, three results, one with no path, give a list of
                                // two.
                                val selectList = result.map { it?.realPath }
                                val imageList = selectList.filterNotNull().toMutableList()
                                val sendToDialog = DynamicSendToDialog(false, imageList, 1)
                                // Finishing here closes the publish screen once the dialog reports
                                // a successful send.
                                sendToDialog.setOnSuccessListener {
                                    finish()
                                }
                                sendToDialog.show(supportFragmentManager, "DynamicSendToDialog")
                            }
                        }
                    }

                    override fun onCancel() {

                    }
                })
        }


    }

    /**
     * Uses light status-bar icons, lets the layout extend under the status bar, and has the
     * library adjust the layout when the soft keyboard opens.
     */
    override fun setStatusBarColor() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .fitsSystemWindows(false)
            .keyboardEnable(true)
            .init();
    }


}
