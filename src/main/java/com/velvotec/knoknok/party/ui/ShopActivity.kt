/*
 * Shows either the shop or the user's own bag, chosen by the IS_MY extra. Both modes use two tabs,
 * avatar frames and party themes, whose fragments are told which mode they are in. From the shop,
 * tvMy opens a second instance of this activity in bag mode and passes the same partyId along.
 */
package com.velvotec.knoknok.party.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ActivityShopBinding

class ShopActivity : BaseActivityKt() {
    private var isMyBag = false
    var partyId = 0
    /**
     * Inflating here also sets the content view, which happens on the first access in initView.
     */
    private val mBinding by lazy {
        ActivityShopBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun initConfig(savedInstanceState: Bundle?) {
        isMyBag = intent.getBooleanExtra(IS_MY, false)
        // 0 when the extra is absent, which leaves the first tab selected.
        partyId = intent.getIntExtra(PARTY_ID, 0)
        initView()
    }

    private fun initView() {
        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }

        mBinding.tvMy.visibility = if (!isMyBag) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (isMyBag) {
            mBinding.tvTitle.text = getString(R.string.my_bag)
        } else {
            mBinding.tvTitle.text = getString(R.string.shop)
        }
        mBinding.tvMy.setOnClickListener {
            startActivity(Intent(this,ShopActivity::class.java).apply {
                putExtra(IS_MY,true)
                putExtra(PARTY_ID,partyId)
            })
        }
        mBinding.slidingTabLayout.setViewPager(
            mBinding.viewPager,
            arrayOf(getString(R.string.avatar_frame), getString(R.string.party_theme)),
            this,
            arrayListOf<Fragment>(AvatarFrameFragment(isMyBag), PartyThemeFragment(isMyBag))
        )
        mBinding.viewPager.offscreenPageLimit = 2
        // A nonzero party id opens on the second tab, the party themes.
        if (partyId!=0){
            mBinding.viewPager.currentItem =1
        }
    }
    companion object {
        const val IS_MY = "isMy"
        const val PARTY_ID = "partyId"
    }
}
