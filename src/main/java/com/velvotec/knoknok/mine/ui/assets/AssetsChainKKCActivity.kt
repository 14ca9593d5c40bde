/*
 * Shows the user's KKC balance and price, income and expenditure record tabs, and buttons for
 * sending, receiving and help. The screen holds no data of its own: it reads the BlockchainManager
 * singleton's wallet-assets and KKC-info LiveData. initConfig registers the observers first, then
 * builds the views, then asks the manager to load wallet assets, so that load's results reach
 * observers that are already in place.
 */
package com.velvotec.knoknok.mine.ui.assets

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.common.ktx.convertByBigDecimal
import com.velvotec.common.utils.StringUtil
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.IntentUtils
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.ActivityAssetsChainKkcBinding
import com.velvotec.knoknok.game.data.TransferType
import com.velvotec.knoknok.game.ui.KKCChinaTransferActivity
import com.velvotec.knoknok.game.ui.WalletInfoDialog
import com.velvotec.knoknok.manger.BlockchainManager

class AssetsChainKKCActivity: BaseActivityKt() {


    companion object{

        /**
         * The intent carries no extras, so everything shown comes from the manager's state.
         */
        fun toAssetsBlockKKCActivity(context: Context){
            val intent = Intent(context, AssetsChainKKCActivity::class.java)
            context.startActivity(intent)
        }
    }



    // Inflating the binding also sets it as the content view
    private val mBinding by lazy {
        ActivityAssetsChainKkcBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private val fragmentList = arrayListOf<Fragment>()

    /**
     * Observers come before initData so the asset load never posts before this screen is
     * listening.
     */
    override fun initConfig(savedInstanceState: Bundle?) {
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {
        BlockchainManager.getInstanct().mWalletAssetsLiveData.observe(this){
            mBinding.tvKKC.text = it.kkc.convertByBigDecimal()
        }
        BlockchainManager.getInstanct().mKKCInfoLiveData.observe(this){
            mBinding.tvPrice.text = String.format(getString(R.string.kkc_to_usdt), it.price.toString())
            // A negative tendency already carries its own minus sign, so only zero and positive
            // values get a leading plus; for example, 3 gets "+" and -3 does not.
            val increase = if (it.tendency < 0) {
                "${StringUtil.keepTwoDecimalPlaces(it.tendency)}%"
            } else {
                "+${StringUtil.keepTwoDecimalPlaces(it.tendency)}%"
            }
            mBinding.tvIncrease.text = increase
        }
    }

    private fun initData() {
        BlockchainManager.getInstanct().getWalletAssets()
    }

    private fun initView() {
        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }


        // Shows a price of zero until the first KKC info value arrives through the observer.
        mBinding.tvPrice.text = String.format(getString(R.string.kkc_to_usdt), 0.toString())


        // The two record pages differ only in their "type" argument, IN then OUT, and both use the
        // KKC asset type. Their order must match the tab labels below, where position 0 is income.
        fragmentList.add(ChainRecordFragment().apply {
            val bundle= Bundle()
            bundle.putInt("type", ChainRecordFragment.Companion.TYPE_ENUM.IN.value)
            bundle.putInt("asset_type", ChainRecordFragment.Companion.ASSET_TYPE_ENUM.KKC.value)
            arguments = bundle
        })
        fragmentList.add(ChainRecordFragment().apply {
            val bundle= Bundle()
            bundle.putInt("type", ChainRecordFragment.Companion.TYPE_ENUM.OUT.value)
            bundle.putInt("asset_type", ChainRecordFragment.Companion.ASSET_TYPE_ENUM.KKC.value)
            arguments = bundle
        })

        // The adapter hands back the instances built above instead of creating new fragments per
        // position.
        mBinding.viewPager2.adapter = object : FragmentStateAdapter(this) {

            override fun getItemCount(): Int {
                return fragmentList.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragmentList[position]
            }
        }

        // The limit equals the page count, two, so both record pages stay alive when off screen.
        mBinding.viewPager2.offscreenPageLimit = fragmentList.size


        // Any position other than 0 gets the expenditure label.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager2) { tab, position ->
            if (position == 0) {
                tab.text = getString(R.string.assets_incomee)
            } else {
                tab.text = getString(R.string.assets_expenditure)
            }
        }.attach()

        // Exchange, like recharge below, only shows a coming-soon toast.
        mBinding.llExchange.setOnClickListener {
            ToastUtil.showToastShort(getString(R.string.coming_soon))

        }

        mBinding.llSend.setOnClickListener {
            // Send opens the transfer screen in the CHINA_OUT transfer mode.
            KKCChinaTransferActivity.toKKCChinaTransferActivity(this, TransferType.CHINA_OUT.value)
        }

        mBinding.llAccept.setOnClickListener {
            WalletInfoDialog.showWalletInfoDialog(this.supportFragmentManager)
        }

        mBinding.llRecharge.setOnClickListener {
            ToastUtil.showToastShort(getString(R.string.coming_soon))
        }

        mBinding.ivQa.setOnClickListener {
            IntentUtils.toBrowser(this, "https://help.example/assets")
        }

    }

    /**
     * Light status-bar text on the dark background, with fitsSystemWindows so content sits below
     * the bar.
     */
    override fun setStatusBarColor() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false) // 状态栏字体为亮色
            .statusBarColor(R.color.color_dark_bg) // 状态栏颜色
            .fitsSystemWindows(true)
            .keyboardEnable(true)
            .init()
    }

}
