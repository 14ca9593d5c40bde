/*
 * Shows one post's details: avatar, time, text, like state and a banner of its pictures or videos.
 * The post comes either as a parcelable extra or is loaded by id through DynamicViewModel, and
 * setUiData fills the views from whichever arrives. Like, forward and comment actions go through
 * the view model or dialogs. A successful like toggle is posted on the "DynamicToDetails" bus
 * channel. Video playback is released on pause and gets first chance at the back press.
 */
package com.velvotec.knoknok.dynamic.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import com.blankj.utilcode.util.TimeUtils
import com.gyf.immersionbar.ImmersionBar
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.common.livedata.HiDataBus
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.ActivityDynamicDetailsBinding
import com.velvotec.knoknok.dynamic.DynamicViewModel
import com.velvotec.knoknok.dynamic.adapter.DynamicBannerAdapter
import com.velvotec.knoknok.dynamic.data.DynamicDetailsInteractive
import com.velvotec.knoknok.dynamic.data.DynamicItemData
import com.velvotec.knoknok.mine.ui.MineSheetDialog
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 动态详情页
 */
class DynamicDetailsActivity : BaseActivityKt() {

    // Inflating the binding also sets it as the content view
    private val mBinding by lazy {
        ActivityDynamicDetailsBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private val mViewModel: DynamicViewModel by viewModel()


    /**
     * Null until the intent supplies it or getDetails delivers it; every access below tolerates
     * null.
     */
    var data: DynamicItemData? = null
    private var momentId: Long = 0

    override fun initConfig(savedInstanceState: Bundle?) {
        data = intent.getParcelableExtra("data")
        momentId = intent.getLongExtra(MOMENT_ID, 0)
        // An id of 0 is treated as absent, so with neither extra the page stays empty.
        if (data == null && momentId != 0L)
            getDetails()
        initViewModel()
        initView()
        initData()
    }

    private fun getDetails() {
        mViewModel.dynamicDetails(momentId).observe(this) {
            data = it.data
            setUiData()
        }
    }

    private fun setUiData() {
        ImageLoader.loadAvatar(this, data?.baseUserVO?.avatar, mBinding.ivAvatar)
        // A missing publishTime falls back to 0 and is formatted as that epoch instant, not left
        // blank.
        mBinding.tvTime.text = TimeUtils.millis2String(data?.publishTime ?: 0, "yyyy.MM.dd  HH:mm:ss")
        mBinding.tvContent.text = data?.txt
        mBinding.ivLike.isSelected = data?.isLike == 1

        // The banner is configured only for a non-empty pics list; an empty or null list leaves it
        // untouched.
        data?.pics?.apply {
            // The isMoment flag is passed to the adapter as its type, defaulting to 0 when data is
            // null.
            val type = data?.isMoment ?: 0
            if (isNotEmpty()) {
                val mAdapter = DynamicBannerAdapter(type, this)
                mBinding.banner.setAdapter(mAdapter)
                    .addBannerLifecycleObserver(this@DynamicDetailsActivity)
                    .setOnBannerListener { _, _ -> }
                    .addOnPageChangeListener(object : OnPageChangeListener {
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                        }

                        // Records the selected page on the adapter, then reaches the ViewPager2's
                        // inner RecyclerView (child 0) to find that page's holder. If its video
                        // view is visible, it clicks the start button so the video plays. Holders
                        // not yet bound yield null and nothing starts.
                        override fun onPageSelected(position: Int) {
                            // The page now shown starts its video, if it is bound already.
                            mAdapter.current = position
                            ((mBinding.banner.viewPager2.getChildAt(0) as RecyclerView)
                                .findViewHolderForAdapterPosition(mBinding.banner.currentItem) as? DynamicBannerAdapter.BannerViewHolder)
                                ?.videoView?.takeIf { it.isVisible }?.startButton?.performClick()
                        }

                        override fun onPageScrollStateChanged(state: Int) {
                        }

                    }).indicator = RectangleIndicator(this@DynamicDetailsActivity)

            }
        }
    }

    private fun initView() {
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.rlAvatar.setOnClickListener {
            // The dialog opens only when a userId is present.
            data?.baseUserVO?.userId?.apply {
                MineSheetDialog.showMineSheetDialog(
                    this,
                    supportFragmentManager
                )
            }
        }
        mBinding.ivMore.setOnClickListener {
            data?.run {
                DynamicItemMoreDialog(this).apply {
                    // Deleting the post from the more dialog closes this page.
                    deleteListener {
                        finish()
                    }
                }.show(supportFragmentManager, "DynamicItemMoreDialog")
            }
        }

        data?.apply { setUiData() }

        mBinding.llLike.setOnClickListener {
            // Liking is allowed only when neither isInterplay nor isFriend equals 0.
            if (data?.isInterplay != 0 && data?.isFriend != 0) {
                mViewModel.switchLikeDynamic(
                    data?.momentId ?: 0,
                    if (data?.isLike == 1) 0 else 1
                ).observe(this) {
                    // Local state flips only when the call succeeds and returns true, so a failed
                    // request leaves the icon as it was.
                    if (it.isSuccess && it.data == true) {
                        data?.isLike = if (data?.isLike == 1) 0 else 1
                        mBinding.ivLike.isSelected = data?.isLike == 1
                        //动态详情页回调到动态列表页
                        HiDataBus.with<DynamicDetailsInteractive>("DynamicToDetails")
                            .setStickyData(
                                DynamicDetailsInteractive(data!!, null)
                            )
                    } else {
                        // The server message is shown when present, otherwise the generic failure
                        // string.
                        ToastUtil.showToastShort(it.resultMsg ?: getString(R.string.fail))
                    }
                }
            }
        }

        mBinding.llComment.setOnClickListener {
            DynamicCommentDialog(data).show(supportFragmentManager, "DynamicCommentDialog")
        }

        mBinding.llForward.setOnClickListener {
            mViewModel.forward(data?.momentId ?: 0).observe(this) {
                if (it.isSuccess && it.data == true) {
                    // The success toast is launched in lifecycleScope, so it is tied to this
                    // activity's lifecycle.
                    lifecycleScope.launch {
                        ToastUtil.showToastShort(getString(R.string.success))
                    }
                } else {
                    ToastUtil.showToastShort(it.resultMsg ?: getString(R.string.fail))
                }
            }
        }
    }

    override fun setStatusBarColor() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .fitsSystemWindows(false)
            .keyboardEnable(true)
            .init()
    }

    private fun initViewModel() {

    }

    override fun onBackPressed() {
        // If the video player handles the back press (for example by leaving fullscreen) it
        // returns true, and the activity stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Stops and releases every player so videos do not keep playing once the page loses focus.
        Jzvd.releaseAllVideos()
    }

    private fun initData() {

    }

    private fun showUserDialog(userId: Int?) {
        userId?.run {
            // A user id of 0 is ignored, as is null.
            if (userId == 0) return
            MineSheetDialog().apply {
                arguments = Bundle().apply {
                    putInt("userId", userId)
                }
            }
                .show(supportFragmentManager, "MINE_SHEET_DIALOG")
        }
    }

    companion object {
        const val MOMENT_ID = "momentId"
        /**
         * Starts the page with either a full item or just an id; the keys must match those read in
         * initConfig.
         */
        fun toDynamicDetailsActivity(
            context: Context,
            data: DynamicItemData? = null,
            momentId: Long? = 0
        ) =
            with(Intent(context, DynamicDetailsActivity::class.java)) {
                putExtra("data", data)
                putExtra(MOMENT_ID, momentId)
                context.startActivity(this)
            }

    }
}
