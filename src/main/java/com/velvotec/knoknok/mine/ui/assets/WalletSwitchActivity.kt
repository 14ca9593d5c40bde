/*
 * Lists the addresses saved for the current chain, each with the amount the view model returns for
 * it, plus their sum, and lets the user switch to one. initConfig runs initViewModel, initView and
 * initData in that order. initData collects the saved addresses for the current wallet type,
 * requests their amounts and fills the adapter and the total. A new addWalletLiveData emission
 * reruns initData. Tapping a row passes its address to switchWallet and closes the screen.
 */
package com.velvotec.knoknok.mine.ui.assets

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.common.ktx.convertByBigDecimal
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ActivityWalletSwitchBinding
import com.velvotec.knoknok.game.GameEkcViewModel
import com.velvotec.knoknok.game.data.RequestWalletUsdtListData
import com.velvotec.knoknok.login.data.WalletType
import com.velvotec.knoknok.manger.BlockchainManager
import com.velvotec.knoknok.mine.adapter.WalletUsdtListAdapter
import com.velvotec.knoknok.mine.data.WalletUsdtListData
import org.koin.androidx.viewmodel.ext.android.viewModel

class WalletSwitchActivity : BaseActivityKt() {
    companion object {
        /**
         * Starts the screen with no extras, so all its state comes from
         * BlockchainManager.instanct.
         */
        fun toWalletSwitchActivity(context: Context) {
            val intent = Intent(context, WalletSwitchActivity::class.java)
            context.startActivity(intent)
        }
    }

    // Inflates the binding through its static inflate method and sets it as the content view
    private val mBinding: ActivityWalletSwitchBinding by lazy {
        (ActivityWalletSwitchBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(null, layoutInflater) as ActivityWalletSwitchBinding)
            .also {
                setContentView(it.root)
            }
    }

    private val mViewModel: GameEkcViewModel by viewModel()
    /**
     * Assigned in initView, and the observer in initData writes to it, so initView must run before
     * any result arrives.
     */
    private lateinit var walletUsdtListAdapter: WalletUsdtListAdapter

    override fun initConfig(savedInstanceState: Bundle?) {
        initViewModel()
        initView()
        initData()
    }

    private fun initData() {
        // Shown on every call, including reruns from addWalletLiveData, and dismissed only when
        // the observer receives a result.
        showLoading()
        val listData = mutableListOf<String>()
        // Only POLYGON, APTOS and BSC are matched. Any other type leaves listData empty, and the
        // request is still sent with no addresses.
        val walletType = BlockchainManager.instanct.walletType
        if (walletType == WalletType.POLYGON.value) {
            val walletData = BlockchainManager.instanct.saveWalletData
            walletData?.polygon?.keys?.toMutableList()?.let {
                listData.addAll(it)
            }
        } else if (walletType == WalletType.APTOS.value) {
            val walletData = BlockchainManager.instanct.saveWalletData
            walletData?.aptos?.keys?.toMutableList()?.let {
                listData.addAll(it)
            }
        } else if (walletType == WalletType.BSC.value) {
            val walletData = BlockchainManager.instanct.saveWalletData
            walletData?.bsc?.keys?.toMutableList()?.let {
                listData.addAll(it)
            }
        }
        val requestWalletUsdtListData = RequestWalletUsdtListData(
            listData,
            BlockchainManager.instanct.walletType,
        )
        // Each call registers another observer on the returned LiveData, tied to this activity's
        // lifecycle.
        mViewModel.getWalletUsdtList(requestWalletUsdtListData).observe(this) {
            dismissLoading()
            val usdt = it.data
            // When data is null, loading is dismissed but the list and total keep their previous
            // contents.
            if (usdt !== null) {
                val list = mutableListOf<WalletUsdtListData>()
                var total = 0f
                // For example, {A: 1.5, B: 2.0} gives two rows and a total of 3.5, which is shown
                // as "$ " followed by convertByBigDecimal's output.
                for ((address, ekc) in usdt) {
                    list.add(WalletUsdtListData(address, ekc))
                    total += ekc
                }
                walletUsdtListAdapter.setList(list)
                mBinding.tvTotal.text = "$ " + total.convertByBigDecimal()
            }
        }
    }

    private fun initViewModel() {
        // Reloads the list whenever addWalletLiveData emits, so newly added wallets appear without
        // reopening the screen.
        BlockchainManager.instanct.addWalletLiveData.observe(this) {
            initData()
        }
    }

    private fun initView() {
        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        walletUsdtListAdapter = WalletUsdtListAdapter()
        walletUsdtListAdapter.setOnItemClickListener { _, _, position ->
            BlockchainManager.instanct.switchWallet((walletUsdtListAdapter.getItem(position)).address)
            finish()
        }
        mBinding.recyclerView.adapter = walletUsdtListAdapter
        mBinding.ivAdministrationWallet.setOnClickListener {
            WalletManageDialog.showWalletManageDialog(supportFragmentManager)
        }
    }

    override fun setStatusBarColor() {
        // Light status bar icons on the dark background color. fitsSystemWindows keeps the content
        // below the status bar.
        ImmersionBar.with(this).apply {
            statusBarDarkFont(false)
            statusBarColor(R.color.color_dark_bg)
            fitsSystemWindows(true)
            keyboardEnable(true)
        }.init()
    }

}
