/*
 * Shows the signed-in user's invite screen: the wallet balances, the first page of invited
 * members, the invite code with its reward and countdown, and buttons that copy the code or a
 * share text. initConfig runs initViewModel, initView and initData in that order. The LiveData
 * observers registered first write into views and into the list adapter that initView creates, so
 * their updates only reach the list once that adapter exists. Wallet totals come from the shared
 * GoldManager LiveData, while the list and invite details come from MineViewModel.
 */
package com.velvotec.knoknok.mine.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClipboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.common.ktx.convertByBigDecimal
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.net.NetConstant
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.ActivityInviteTeamDetailsBinding
import com.velvotec.knoknok.manger.GoldManager
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.adapter.InviteTeamAdapter
import com.velvotec.knoknok.mine.ui.assets.AssetsActivity
import eightbitlab.com.blurview.RenderScriptBlur
import org.koin.androidx.viewmodel.ext.android.viewModel

class InviteTeamDetailsActivity : BaseActivityKt() {

    companion object {
        const val GAME_ID = "gameId"
        const val EXPERIENCE_COUNT = 7

        /**
         * Launches the screen with a plain intent that carries no extras.
         */
        fun toInviteTeamDetailsActivity(context: Context) {
            context.startActivity(Intent(context, InviteTeamDetailsActivity::class.java))
        }
    }

    private val mViewModel: MineViewModel by viewModel()

    private var inviteTeamAdapter: InviteTeamAdapter? = null

    // Inflated on first access and set as the content view
    private val mBinding by lazy {
        ActivityInviteTeamDetailsBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    @SuppressLint("SetTextI18n")
    override fun initConfig(savedInstanceState: Bundle?) {
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {
        // Both balances are reformatted through convertByBigDecimal each time the shared gold data
        // changes, so the header follows updates made anywhere else in the app.
        GoldManager.getInstance().mGoldLiveData.observe(this) {
            mBinding.tvEkc.text = it.ekc.convertByBigDecimal()
            mBinding.tvKkc.text = it.kkc.convertByBigDecimal()
        }

        // Only the first page of results is requested. A failed result leaves the views unchanged.
        // A successful but null or empty list hides the list and the count and shows the empty
        // layout instead.
        mViewModel.inviteList("", 1, 5).observe(this) {
            if (it.isSuccess()) {
                if (it.data.isNullOrEmpty()) {
                    mBinding.rvInvite.visibility = View.GONE
                    mBinding.llEmpty.visibility = View.VISIBLE
                    mBinding.tvTotalCount.visibility = View.GONE
                } else {
                    mBinding.rvInvite.visibility = View.VISIBLE
                    mBinding.llEmpty.visibility = View.GONE
                    inviteTeamAdapter?.setList(it.data)
                    // The count link shows only when more pages exist. For example, with
                    // totalResults of 12 it shows view_all_number filled with "12", and tapping it
                    // opens InviteTotalDialog.
                    if (it.hasNext) {
                        mBinding.tvTotalCount.visibility = View.VISIBLE
                        mBinding.tvTotalCount.text = String.format(
                            getString(R.string.view_all_number),
                            it.totalResults.toString()
                        )
                    } else {
                        mBinding.tvTotalCount.visibility = View.GONE
                    }
                }
            }
        }

        //邀请码
        mViewModel.inviteIndex.observe(this) {
            if (it.isSuccess()) {
                mBinding.tvInviteCode.text = it.data?.inviteCode
                mBinding.tvGold.text = "${it.data?.inviteKkc}KKC"
                // A missing countdown value falls back to 0.
                mBinding.inviteCountDownView.setTime(it.data?.countDown ?: 0)
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        initData()
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    private fun initView() {
        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // The blur samples the activity's content root and clears each frame with the window
        // background. It redraws automatically at radius 20, and clipping to the background
        // outline gives it the background's shape.
        val windowBackground = window.decorView.findViewById<ViewGroup>(android.R.id.content)
        mBinding.blur.setupWith(windowBackground)
            .setFrameClearDrawable(window.decorView.background)
            .setBlurAlgorithm(RenderScriptBlur(this))
            .setBlurRadius(20f)
            .setBlurAutoUpdate(true)
        mBinding.blur.outlineProvider = ViewOutlineProvider.BACKGROUND
        mBinding.blur.clipToOutline = true


        // 邀请人群
        mBinding.rvInvite.layoutManager = LinearLayoutManager(this)
        inviteTeamAdapter = InviteTeamAdapter()
        mBinding.rvInvite.adapter = inviteTeamAdapter
        // Only taps on the avatar are handled. If the item can't be found, user id 0 is passed to
        // the sheet.
        inviteTeamAdapter?.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.ivAvatar -> {
                    val userId = inviteTeamAdapter?.getItem(position)?.userId ?: 0
                    MineSheetDialog.showMineSheetDialog(userId, supportFragmentManager)
                }
            }
        }
        mBinding.llWallet.setOnClickListener {
            AssetsActivity.toAssetsActivity(this)
        }
        mBinding.tvTotalCount.setOnClickListener {
            InviteTotalDialog().show(supportFragmentManager, "InviteTotalDialog")
        }
        mBinding.ivCopy.setOnClickListener {
            // Copies whatever the code view currently shows, so tapping before the invite details
            // load copies that view's existing text.
            ClipboardUtils.copyText(mBinding.tvInviteCode.text)
            ToastUtil.showToastShort(getString(R.string.success))
        }
        mBinding.btnNext.setOnClickListener {
            // The share text is built from the invite code stored in UserManager, not from the
            // code shown on screen, together with NetConstant.userShareLink.
            ClipboardUtils.copyText(
                String.format(
                    getString(R.string.copy_link_text),
                    UserManager.getInstanct().mUserData?.inviteCode,
                    NetConstant.userShareLink
                )
            )
            ToastUtil.showToastShort(getString(R.string.copy_success))
        }

    }

    override fun setStatusBarColor() {
        // Uses light status bar icons, lets content draw under the system bars, and enables
        // ImmersionBar's keyboard handling.
        ImmersionBar.with(this).statusBarDarkFont(false).fitsSystemWindows(false)
            .keyboardEnable(true).init()
    }

    private fun initData() {

    }
}
