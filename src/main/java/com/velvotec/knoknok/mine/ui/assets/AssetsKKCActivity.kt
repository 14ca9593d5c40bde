/*
 * Shows a KKC asset screen: the user's KKC balance, the KKC price with its change, and two tabs
 * listing incoming and outgoing KKC records. initConfig first registers the LiveData observers,
 * then builds the views and click handlers, and only then asks GoldManager and BlockchainManager
 * to load, so observers exist before any result arrives. The recharge, withdrawal, exchange and
 * help entries open other screens, a dialog, a toast or the browser.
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
import com.velvotec.knoknok.databinding.ActivityAssetsKkcBinding
import com.velvotec.knoknok.game.data.TransferType
import com.velvotec.knoknok.game.ui.KKCTransferActivity
import com.velvotec.knoknok.game.ui.PolygonEmptyDialog
import com.velvotec.knoknok.manger.BlockchainManager
import com.velvotec.knoknok.manger.GoldManager

class AssetsKKCActivity : BaseActivityKt() {

    /**
     * Inflating also sets the layout as the content view, and this happens on the first read of
     * mBinding rather than when the activity is constructed.
     */
    private val mBinding: ActivityAssetsKkcBinding by lazy {
        ActivityAssetsKkcBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    /**
     * Holds the record pages in tab order, income at index 0 and expenditure at index 1; the
     * adapter and the tab titles both index by position, so the order here must match the titles.
     */
    private val fragmentList = mutableListOf<Fragment>()
    companion object {
        fun toAssetsKKCActivity(context: Context){
            context.startActivity(
                Intent(context, AssetsKKCActivity::class.java)
            )
        }
    }

    override fun initConfig(savedInstanceState: Bundle?) {
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {
        //金币
        GoldManager.getInstance().mGoldLiveData.observe(this){
            // The balance text follows every gold data update, with the kkc value formatted
            // through convertByBigDecimal.
            mBinding.tvKKC.text = it.kkc.convertByBigDecimal()
        }
        //KKC价格
        BlockchainManager.getInstanct().mKKCInfoLiveData.observe(this){
            mBinding.tvPrice.text = String.format(getString(R.string.kkc_to_usdt),it.price.toString())

            // Negative tendencies already carry their minus sign, so only zero or positive values
            // get a leading plus; a tendency of 0 takes the plus branch.
            val suffix = if (it.tendency < 0){
                "${StringUtil.keepTwoDecimalPlaces(it.tendency)}%"
            }else{
                "+${StringUtil.keepTwoDecimalPlaces(it.tendency)}%"
            }
            mBinding.tvIncrease.text = suffix
        }
    }

    private fun initData() {
        // Both calls only start loading; their results come back through the LiveData observed in
        // initViewModel.
        GoldManager.getInstance().getWalletData()
        BlockchainManager.getInstanct().getWalletAssets()
    }

    private fun initView() {
        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // Shows a price of 0 until the KKC info LiveData delivers a value.
        mBinding.tvPrice.text = String.format(getString(R.string.kkc_to_usdt),"0")
        //添加fragment
        fragmentList.add(
            KKCRecordFragment().apply {
                val bundle = Bundle()
                // The fragment reads its direction from the type argument; IN here and OUT below
                // line up with the titles chosen by position.
                bundle.putInt("type", KKCRecordFragment.Companion.TYPE_ENUM.IN.value)
                arguments = bundle
            }
        )
        fragmentList.add(
            KKCRecordFragment().apply {
                val bundle = Bundle()
                bundle.putInt("type", KKCRecordFragment.Companion.TYPE_ENUM.OUT.value)
                arguments = bundle
            }
        )
        mBinding.viewPager2.adapter = object : FragmentStateAdapter(this){
            override fun getItemCount(): Int {
                return fragmentList.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragmentList[position]
            }
        }
        // With two pages, both stay alive, so switching tabs does not rebuild either record list.
        mBinding.viewPager2.offscreenPageLimit = fragmentList.size
        //关联TabLayout和ViewPager2
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager2 ){ tab, position ->
            if (position == 0){
                tab.text = getString(R.string.assets_incomee)
            }else{
                tab.text = getString(R.string.assets_expenditure)
            }
        }.attach()
        //交易所
        mBinding.llExchange.setOnClickListener{
            ToastUtil.showToastShort(getString(R.string.coming_soon))
        }
        //充币
        mBinding.llRecharge.setOnClickListener {
            //充币
            if (BlockchainManager.getInstanct().mWalletAssetsData?.kkc == 0f){
                PolygonEmptyDialog.showDialog(supportFragmentManager)
            }else{
                KKCTransferActivity.toKKCTransferActivity(this,TransferType.KKC_IN.value)
            }
        }
        //提现
        mBinding.llWithdrawal.setOnClickListener {
            //提现
            KKCTransferActivity.toKKCTransferActivity(this,TransferType.KKC_OUT.value)
        }

        mBinding.ivQa.setOnClickListener {
            IntentUtils.toBrowser(this,"https://help.example/faq")
        }
    }


    override fun setStatusBarColor() {
        // Uses light status bar icons on the dark background color, fits content below the system
        // bars and enables keyboard adjustment.
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.color_dark_bg)
            .fitsSystemWindows(true)
            .keyboardEnable(true)
            .init()
    }
}
