/*
 * Static withdrawal-state screen: accessing mBinding in initConfig inflates and sets the layout
 * through its lazy initializer, and the toolbar's back button finishes the activity. Nothing is
 * loaded.
 */
package com.velvotec.knoknok.mine.ui

import android.os.Bundle
import android.view.LayoutInflater
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.knoknok.databinding.ActivityWithdrawStateBinding

class WithdrawStateActivity: BaseActivityKt() {

    private val mBinding: ActivityWithdrawStateBinding by lazy {
        (ActivityWithdrawStateBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(null, layoutInflater) as ActivityWithdrawStateBinding).also { setContentView(it.root) }
    }

    override fun initConfig(savedInstanceState: Bundle?) {
        mBinding.toolbar.setNavigationOnClickListener { finish() }
    }
}
