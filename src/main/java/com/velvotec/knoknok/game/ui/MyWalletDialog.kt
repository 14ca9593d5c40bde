/*
 * Bottom-sheet dialog with two tabs, wallet and gold, shown in a ViewPager2. initConfig calls
 * initViewModel, initView and initData in turn, and only initView does any work. It fills
 * titleArray and fragmentList in the same order, so index i in each refers to the same page. The
 * pager adapter serves fragmentList, and TabLayoutMediator reads titleArray by that same position.
 */
package com.velvotec.knoknok.game.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.DialogMyWalletBinding

/**
 * @description: 我的钱包
 */
class MyWalletDialog : BaseSheetFragmentKt<DialogMyWalletBinding>() {
    /**
     * Pages handed out by the adapter, each created once. The order must stay in step with
     * titleArray.
     */
    private val fragmentList: MutableList<Fragment> = mutableListOf()

    //标题
    private val titleArray: MutableList<String> = mutableListOf()

    var listener: () -> Unit = {}

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): DialogMyWalletBinding {
        return DialogMyWalletBinding.inflate(inflater, container, attachToParent)
    }

    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initView() {
        titleArray.add(getString(R.string.wallet))
        titleArray.add(getString(R.string.gold))

        fragmentList.add(WalletFragment())
        fragmentList.add(GoldFragment())
        val fragments = arrayListOf(WalletFragment(), GoodsFragment(), GoldFragment(),)
        // The adapter returns the stored instances rather than building new ones, so getItemCount
        // is 2 here.
        mBinding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragmentList.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragmentList[position]
            }
        }
        // The limit equals the page count (2), so the page next to the visible one is also kept
        // created.
        mBinding.viewPager2.offscreenPageLimit = fragmentList.size
        // The mediator calls this lambda once per tab. Each tab inflates the custom layout and
        // sets tvTitle from titleArray at the same index. If the layout has no tvTitle, the safe
        // calls leave that tab without a title.
        TabLayoutMediator(
            mBinding.tabLayout,
            mBinding.viewPager2
        ) { tab: TabLayout.Tab, position: Int ->
            tab.setCustomView(R.layout.tab_custom_wallet_view)
            val view = tab.customView?.findViewById<TextView>(R.id.tvTitle)
            view?.text = titleArray[position]
        }.attach()
    }

    /**
     * Replaces any callback stored earlier.
     */
    fun reportSuccessListener(e: () -> Unit) {
        listener = e
    }

    private fun initData() {

    }

    private fun initViewModel() {
    }


    companion object {

        const val TAG = "MyWalletDialog"

        /**
         * The dialog is shown under the same string as TAG.
         */
        fun showMyWalletDialog(fragmentManager: FragmentManager) {
            MyWalletDialog().show(fragmentManager, "MyWalletDialog")
        }

    }
}
