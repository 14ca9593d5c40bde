/*
 * Screen whose only behavior is closing itself when the toolbar's navigation button is pressed.
 */
package com.velvotec.knoknok.mine.ui

import android.os.Bundle

import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.knoknok.databinding.ActivityAddBioBinding

class AddBioActivity : BaseActivityKt() {
    /**
     * The first access inflates the layout and sets it as content, so initView's first use
     * attaches the view.
     */
    private val mBinding: ActivityAddBioBinding by lazy {
        ActivityAddBioBinding.inflate(layoutInflater).apply { setContentView(root) }
    }

    override fun initConfig(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        mBinding.toolbar.setNavigationOnClickListener { finish() }
    }
}
