/*
 * Shows one chain wallet's asset screen. Header texts depend on the wallet type, balance and price
 * come live from two BlockchainManager LiveData streams, and a two-tab pager shows
 * ChainRecordFragment lists of incoming and outgoing records. initConfig calls initViewModel
 * before initData, so both observers are in place before getWalletAssets is requested. The binding
 * is inflated lazily, and its first access also sets it as the content view.
 */
package com.velvotec.knoknok.mine.ui.assets

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.common.ktx.convertByBigDecimal
import com.velvotec.common.utils.StringUtil
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.IntentUtils
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.ActivityAssetsChainOtherNetBinding
import com.velvotec.knoknok.game.data.TransferType
import com.velvotec.knoknok.game.ui.ChinaAssetTransferActivity
import com.velvotec.knoknok.game.ui.WalletInfoDialog
import com.velvotec.knoknok.login.data.WalletType
import com.velvotec.knoknok.manger.BlockchainManager
import com.velvotec.knoknok.mine.ui.assets.ChainRecordFragment.Companion.ASSET_TYPE_ENUM
import com.velvotec.knoknok.mine.ui.assets.ChainRecordFragment.Companion.TYPE_ENUM

class AssetsChainOtherNetActivity : BaseActivityKt() {

    companion object {
        /**
         * Passes no extras; everything shown is read from BlockchainManager state instead.
         */
        fun toAssetsChainOtherNetActivity(context: Context) {
            val intent = Intent(context, AssetsChainOtherNetActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Whichever code touches mBinding first triggers the inflate and setContentView, so the layout
     * attaches on first use and not at declaration.
     */
    private val mBinding: ActivityAssetsChainOtherNetBinding by lazy {
        ActivityAssetsChainOtherNetBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    /**
     * The pager adapter returns these exact instances by index, so the order they are added here
     * sets the tab order.
     */
    private val fragmentList = mutableListOf<Fragment>()

    override fun initConfig(savedInstanceState: Bundle?) {
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {
        // Fills the balance text from the governanceToken field of every wallet-assets emission.
        BlockchainManager.instanct.mWalletAssetsLiveData.observe(this) {
            mBinding.tvKKC.text = it.governanceToken.convertByBigDecimal()
        }
        BlockchainManager.instanct.mKKCInfoLiveData.observe(this) {
            mBinding.tvPrice.text = String.format(
                getString(R.string.kkc_to_usdt),
                "${it.price}"
            )
            // A negative tendency already carries its own minus sign, so only zero or positive
            // values get an explicit plus; a tendency of 0 shows with a leading "+".
            val tendency =
                if (it.tendency < 0) "${StringUtil.keepTwoDecimalPlaces(it.tendency)}%" else "+${StringUtil.keepTwoDecimalPlaces(it.tendency)}%"
            mBinding.tvIncrease.text = tendency
        }
    }

    private fun initData() {
        BlockchainManager.instanct.getWalletAssets()
    }

    private fun initView() {
        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // Shows a price of "0" until mKKCInfoLiveData emits a value.
        mBinding.tvPrice.text = String.format(getString(R.string.kkc_to_usdt), "0")
        // A wallet type that matches none of APTOS, POLYGON or BSC leaves the title and
        // description as they are in the layout.
        BlockchainManager.instanct.walletType.let {
            if (it == WalletType.APTOS.value) {
                mBinding.tvTitle.text = getString(R.string.apt)
                mBinding.tvDes.text = getString(R.string.apt_balance)
            } else if (it == WalletType.POLYGON.value) {
                mBinding.tvTitle.text = getString(R.string.matic)
                mBinding.tvDes.text = getString(R.string.matic_balance)
            } else if (it == WalletType.BSC.value) {
                mBinding.tvTitle.text = getString(R.string.bnb)
                mBinding.tvDes.text = getString(R.string.bnb_balance)
            }
        }

        // Both fragments use ASSET_TYPE_ENUM.ASSET and differ only in the "type" argument, IN for
        // this one and OUT for the next.
        val inAssetsInfoFragment = ChainRecordFragment()
        val bundle = Bundle()
        bundle.putInt("type", TYPE_ENUM.IN.value)
        bundle.putInt("asset_type", ASSET_TYPE_ENUM.ASSET.value)
        inAssetsInfoFragment.arguments = bundle

        val outAssetsInfoFragment = ChainRecordFragment()
        val bundle2 = Bundle()
        bundle2.putInt("type", TYPE_ENUM.OUT.value)
        bundle2.putInt("asset_type", ASSET_TYPE_ENUM.ASSET.value)
        outAssetsInfoFragment.arguments = bundle2
        fragmentList.add(inAssetsInfoFragment)
        fragmentList.add(outAssetsInfoFragment)
        // createFragment hands back the prebuilt fragments instead of constructing new ones on
        // each call.
        mBinding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragmentList.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragmentList[position]
            }

        }
        // Keeps every page inside the offscreen limit, so both record lists stay loaded while the
        // user switches tabs.
        mBinding.viewPager2.offscreenPageLimit = fragmentList.size

        // Position 0 is the IN fragment and is labelled income; every other position gets the
        // expenditure label.
        TabLayoutMediator(
            mBinding.tabLayout,
            mBinding.viewPager2
        ) { tab: TabLayout.Tab, position: Int ->
            if (position == 0) {
                tab.text = getString(R.string.assets_incomee)
            } else {
                tab.text = getString(R.string.assets_expenditure)
            }
        }.attach()

        // Exchange is not wired to any action and only shows a short "coming soon" toast.
        mBinding.llExchange.setOnClickListener {
            ToastUtil.showToastShort(getString(R.string.coming_soon))
        }

        // Send opens the transfer screen with the CHINA_OUT transfer type.
        mBinding.llSend.setOnClickListener {
            ChinaAssetTransferActivity.toChinaAssetTransferActivity(
                this,
                TransferType.CHINA_OUT.value
            )
        }
        // Accept shows the wallet info dialog in this activity's fragment manager.
        mBinding.llAccept.setOnClickListener {
            WalletInfoDialog.showWalletInfoDialog(supportFragmentManager)
        }
        // Recharge, like exchange, only shows the "coming soon" toast.
        mBinding.llRecharge.setOnClickListener {
            ToastUtil.showToastShort(getString(R.string.coming_soon))
        }

        mBinding.ivQa.setOnClickListener {
            IntentUtils.toBrowser(this, "https://links.example/app")
        }
    }


    /**
     * Uses light status-bar icons on the dark background color and fits content to the system
     * windows. init applies the settings, so it has to stay as the last call in the block.
     */
    override fun setStatusBarColor() {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(false)
            statusBarColor(R.color.color_dark_bg)
            fitsSystemWindows(true)
            keyboardEnable(true)
            init()
        }
    }

}
