/*
 * Shows a wallet help screen of two rows. Each row opens HtmlActivity with a fixed page URL and a
 * heading, passed as the extras "url" and "title". The toolbar's navigation button finishes the
 * activity.
 */
package com.velvotec.knoknok.mine.ui

import android.content.Intent
import android.os.Bundle
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ActivityWalletCommonProblemBinding
import com.velvotec.knoknok.main.ui.HtmlActivity

class WalletCommonProblemActivity : BaseActivityKt() {

    /**
     * The binding is inflated and set as the content view on first access, which initConfig
     * triggers through initView.
     */
    private val mBinding by lazy { ActivityWalletCommonProblemBinding.inflate(layoutInflater).apply {
        setContentView(root)
    } }

    override fun initConfig(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        mBinding.apply {

            // Each tap builds a fresh intent, so the two rows share no state and differ only in
            // the URL and the title string they pass.
            rlGoldExchange.setOnClickListener {
                val intent = Intent(this@WalletCommonProblemActivity, HtmlActivity::class.java)
                intent.putExtra("url", "https://m.app.example/pay-get.html")
                intent.putExtra("title", getString(R.string.my_wallet_withdraw_problem))
                startActivity(intent)
            }

            rlWantWithdraw.setOnClickListener {
                val intent = Intent(this@WalletCommonProblemActivity, HtmlActivity::class.java)
                intent.putExtra("url", "https://m.app.example/pay-qa.html")
                intent.putExtra("title", getString(R.string.my_wallet_recharge_problem))
                startActivity(intent)
            }

            toolbar.setNavigationOnClickListener {
                finish()
            }

        }
    }


}
