/*
 * Shows a withdrawal explanation whose prize text depends on BaseApplication.isChina(): one string
 * for China, and a USD variant for every other case.
 */
package com.velvotec.knoknok.mine.ui

import android.os.Bundle
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.base.BaseApplication
import com.velvotec.knoknok.databinding.ActivityWithdrawExplainBinding

class WithdrawExplainActivity : BaseActivityKt() {

    private val mBinding: ActivityWithdrawExplainBinding by inflate()

    override fun initConfig(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }

        if (BaseApplication.isChina()){
            mBinding.tvPrize.text = getString(R.string.withdraw_explain1)
        }else{
            mBinding.tvPrize.text = getString(R.string.withdraw_explain1_usd)
        }
    }
}
