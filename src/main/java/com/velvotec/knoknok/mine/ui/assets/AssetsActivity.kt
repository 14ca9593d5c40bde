/*
 * Shows two tabs in a ViewPager2, payment (AssetsFragment) and wallet (AssetsWalletFragment),
 * under a header with the KKC price, its change and a chain-switch button. initConfig first
 * registers observers on BlockchainManager's LiveData, then builds the views, and then asks
 * BlockchainManager for KKC info. The reply comes back through mKKCInfoLiveData and fills in the
 * price and change. Tapping the switch button opens SwitchNetDialog. Each switchNetLiveData
 * emission redraws the button with the selected chain's icon.
 */
package com.velvotec.knoknok.mine.ui.assets

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.common.utils.StringUtil
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ActivityAssetsBinding
import com.velvotec.knoknok.login.data.WalletType
import com.velvotec.knoknok.manger.BlockchainManager

class AssetsActivity : BaseActivityKt() {

    /**
     * The first access inflates the layout and sets it as the content view, so whichever code
     * first reads mBinding attaches the layout.
     */
    private val mBinding by lazy {
        ActivityAssetsBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    /**
     * Holds the tab fragments in tab order; the adapter returns these same instances.
     */
    private val fragmentList: MutableList<Fragment> = mutableListOf()

    override fun initConfig(savedInstanceState: Bundle?) {
        initViewModel()
        initView()
        initData()
    }

    private fun initData() {
        BlockchainManager.getInstanct().getBlockchainKkcInfo()
    }

    private fun initViewModel() {
        BlockchainManager.getInstanct().switchNetLiveData
            .observe(
                this
            ) {
                // changeIcon is called for every key and the values are ignored. With several
                // entries, the icon ends at the last known chain in the map's iteration order.
                it.forEach { (k, v) ->
                    changeIcon(k)
                }
            }

        BlockchainManager.getInstanct().mKKCInfoLiveData.observe(
            this
        ) { bean ->
            mBinding.tvPrice.text =
                String.format(getString(R.string.kkc_to_usdt), bean.price.toString())

            // A negative tendency keeps the minus sign from the formatted number. Zero and
            // positive values get a "+" prefix, so 0 shows as "+", then the formatted zero, then
            // "%".
            val increase = if (bean.tendency < 0) {
                StringUtil.keepTwoDecimalPlaces(bean.tendency) + "%"
            } else {
                "+" + StringUtil.keepTwoDecimalPlaces(bean.tendency) + "%"
            }
            mBinding.run {
                tvIncrease.text = increase
            }
        }
    }

    private fun initView() {
        // The price shows 0 until the KKC info arrives.
        mBinding.tvPrice.text = String.format(getString(R.string.kkc_to_usdt), "0")

        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }

        fragmentList.add(AssetsFragment())
        fragmentList.add(AssetsWalletFragment())

        mBinding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragmentList.size
            }

            // Returns the stored instances rather than new ones, so position must stay below
            // fragmentList.size.
            override fun createFragment(position: Int): Fragment {
                return fragmentList[position]
            }
        }

        // The limit equals the page count, 2, so both tab fragments are created and kept alive
        // together.
        mBinding.viewPager2.offscreenPageLimit = fragmentList.size
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager2) { tab, position ->
            tab.setCustomView(R.layout.tab_custom_assets_view)
            val tvTitle = tab.customView?.findViewById<TextView>(R.id.tvTitle)
            // Every position other than 0 gets the wallet title.
            if (position == 0) {
                tvTitle?.text = getString(R.string.payment)
            } else {
                tvTitle?.text = getString(R.string.wallet)
            }
        }.attach()

        mBinding.ivSwitch.setOnClickListener {
            SwitchNetDialog.showDialog(supportFragmentManager)
        }

        // Sets the icon from the current walletType at startup, before any switch is emitted.
        changeIcon(BlockchainManager.getInstanct().walletType)
    }


    // Shows the icon of the selected chain on the switch button
    private fun changeIcon(walletType: Int) {
        // A walletType matching none of the three chains leaves the current image unchanged.
        if (walletType == WalletType.APTOS.value) {
            mBinding.ivSwitch.setImageResource(R.mipmap.meet_aptos)
        } else if (walletType == WalletType.POLYGON.value) {
            mBinding.ivSwitch.setImageResource(R.mipmap.meet_polygon)
        } else if (walletType == WalletType.BSC.value) {
            mBinding.ivSwitch.setImageResource(R.mipmap.meet_bsc)
        }
    }


    override fun setStatusBarColor() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.color_dark_bg)
            .fitsSystemWindows(true)
            .keyboardEnable(true)
            .init()
    }


    companion object {

        fun toAssetsActivity(context: Context) {
            // Starts the screen with no extras; all its data comes from BlockchainManager.
            context.startActivity(
                Intent(
                    context,
                    AssetsActivity::class.java,
                )
            )
        }
    }
}
