/*
 * Shows the user's linked ETH wallet and one of three progress panels (start, continue, joined),
 * based on two view-model requests. Setup registers the settings observer, wires the click
 * handlers, then fetches the wallet. The first wallet response triggers the settings request, so
 * `ethAddress` is already filled in when the settings observer picks a panel. The add and update
 * address dialogs refetch the wallet when they succeed, and the link rows open their URLs through
 * `ACTION_VIEW` intents.
 */
package com.velvotec.knoknok.main.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.common.utils.StringUtil
import com.velvotec.knoknok.chat.listener.AppBarStateChangeListener
import com.velvotec.knoknok.databinding.ActivityNFTsBinding
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.data.UserSettingData
import com.velvotec.knoknok.mine.ui.AddETHAddressDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class NFTsActivity : BaseActivityKt() {

    private val mViewModel: MineViewModel by viewModel()

    private val mBinding: ActivityNFTsBinding by inflate()

    private var setData: UserSettingData? = null

    /**
     * Holds the last non-empty address the wallet request returned. An empty or failed response
     * hides the row but leaves this value unchanged, and it prefills the add-address dialogs.
     */
    private var ethAddress: String? = null

    /**
     * `initViewModel` runs first so the settings observer exists before `initData` leads to
     * `getUserSet` being called.
     */
    override fun initConfig(savedInstanceState: Bundle?) {
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {
        // Both flags at 1 shows the joined panel, and exactly one at 1 shows continue; for example
        // `allowDiscord`=1 with `allowTwitter`=0 gives continue. A failed response leaves every
        // panel as it was.
        mViewModel.getSetLiveData.observe(this) {
            if (it.isSuccess) {
                setData = it.data
                if (it.data?.allowDiscord == 1 && it.data?.allowTwitter == 1) {
                    mBinding.llContinueComplete.visibility = View.GONE
                    mBinding.llStart.visibility = View.GONE
                    mBinding.llJoinWhiteSuccess.visibility = View.VISIBLE
                } else if (it.data?.allowDiscord == 1 || it.data?.allowTwitter == 1) {
                    mBinding.llContinueComplete.visibility = View.VISIBLE
                    mBinding.llStart.visibility = View.GONE
                    mBinding.llJoinWhiteSuccess.visibility = View.GONE
                } else {
                    // With neither flag set, the panel depends on the wallet: no address shows
                    // start, and any stored address shows continue.
                    if (ethAddress.isNullOrEmpty()) {
                        mBinding.llContinueComplete.visibility = View.GONE
                        mBinding.llStart.visibility = View.VISIBLE
                        mBinding.llJoinWhiteSuccess.visibility = View.GONE
                    } else {
                        mBinding.llContinueComplete.visibility = View.VISIBLE
                        mBinding.llStart.visibility = View.GONE
                        mBinding.llJoinWhiteSuccess.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun initData() {
        getEthWallet(true)
    }

    /**
     * Only `initData` passes true, so the refetches after a dialog update the address row without
     * reloading settings.
     */
    private fun getEthWallet(isFirst: Boolean = false) {
        mViewModel.getEthWallet(UserManager.getInstanct().userId).observe(this) { it ->
            if (it.isSuccess) {
                // Null and empty strings are treated alike here, and both hide the address row.
                if (it.data.isNullOrEmpty() == false) {
                    ethAddress = it.data
                    mBinding.llEthAddress.visibility = View.VISIBLE
                    mBinding.tvEthAddress.text = StringUtil.getShowEthText(it.data!!)
                } else {
                    mBinding.llEthAddress.visibility = View.GONE
                }
            } else {
                mBinding.llEthAddress.visibility = View.GONE
            }
            // Settings are requested after the wallet result arrives, whether or not it succeeded,
            // which keeps the panel choice ordered after `ethAddress` is set.
            if (isFirst) {
                mViewModel.getUserSet()
            }
        }
    }

    private fun initView() {

        mBinding.toolbar.setNavigationOnClickListener { finish() }

        // The joined panel stays hidden until a settings response reports both flags as 1.
        mBinding.llJoinWhiteSuccess.visibility = View.GONE

        mBinding.btnStart.setOnClickListener {
            val dialog = AddETHAddressDialog(ethAddress)
            // After an address is added, the continue panel is shown at once without waiting for a
            // new settings response.
            dialog.addListener {
                getEthWallet()
                mBinding.llContinueComplete.visibility = View.VISIBLE
                mBinding.llStart.visibility = View.GONE
                mBinding.llJoinWhiteSuccess.visibility = View.GONE
            }
            dialog.show(supportFragmentManager, "AddETHAddressDialog")
        }

        mBinding.btnContinueFinish.setOnClickListener {
        }

        mBinding.tvNewNft.setOnClickListener {
            // The new-user dialog chains into the add-address dialog on completion. That path only
            // refetches the wallet and does not change which panel is shown.
            var dialog = NFTNewUserDialog()
            dialog.completeSuccess {
                val dialog = AddETHAddressDialog(ethAddress)
                dialog.addListener {
                    getEthWallet()
                }
                dialog.show(supportFragmentManager, "AddETHAddressDialog")
            }
            dialog.show(supportFragmentManager, "NFTNewUserDialog")
        }

        mBinding.tvUpDate.setOnClickListener {
            // Unlike the other two paths, the update dialog is built without the current address.
            var dialog = AddETHAddressDialog()
            dialog.addListener { getEthWallet() }
            dialog.show(supportFragmentManager, "AddETHAddressDialog")
        }

        mBinding.rlNet.setOnClickListener {
            val uri = Uri.parse("https://www.app.example/nfts/cuteelf")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }

        mBinding.rlDiscord.setOnClickListener {
            val uri = Uri.parse("https://discord.gg/exampleinvite")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }

        mBinding.rlTwitter.setOnClickListener {
            val uri = Uri.parse("https://twitter.com/example_account")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }

        mBinding.btnOpenSea.setOnClickListener {
            val uri = Uri.parse("https://opensea.io/collection/example-collection")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }

        // The title appears only when the bar is fully collapsed and hides only when it is fully
        // expanded. Any other state leaves its visibility as it was.
        mBinding.appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State) {
                if (state == State.EXPANDED) {
                    mBinding.tvTitle.visibility = View.GONE
                    //展开状态
                } else if (state == State.COLLAPSED) {
                    mBinding.tvTitle.visibility = View.VISIBLE
                    //折叠状态
                }
            }
        })
    }

    override fun setStatusBarColor() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)//true表示状态栏文字黑色
            .fitsSystemWindows(false)
            .keyboardEnable(true)
            .init()
    }

    companion object {
        /**
         * Starts this screen from any context, with no extras.
         */
        fun toNFTsActivity(context: Context) {
            val intent = Intent(context, NFTsActivity::class.java)
            context.startActivity(intent)
        }
    }
}
