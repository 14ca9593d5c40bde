/*
 * Shows a network picker whose Polygon, Aptos and BSC rows each open SelectKeyAndWordsActivity
 * with the matching WalletType, while the toolbar's back navigation closes the screen.
 */
package com.velvotec.knoknok.login.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.knoknok.databinding.ActivitySelectNetworkBinding
import com.velvotec.knoknok.login.data.WalletType

class SelectNetworkActivity : BaseActivityKt() {
    // Inflating the binding also sets it as the content view
    private val mBinding: ActivitySelectNetworkBinding by lazy {
        (ActivitySelectNetworkBinding::class.java.getMethod(
            "inflate", LayoutInflater::class.java
        ).invoke(null, layoutInflater) as ActivitySelectNetworkBinding).also { setContentView(it.root) }
    }


    /**
     * initView is the only setup; touching mBinding there inflates the layout and sets it as the
     * content view.
     */
    override fun initConfig(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        mBinding.toolbar.setNavigationOnClickListener { finish() }
        // This screen is not finished on selection, so backing out of the next screen returns here
        // to choose again.
        mBinding.llPolygon.setOnClickListener {
            SelectKeyAndWordsActivity.toSelectKeyAndWordsActivity(
                this,
                WalletType.POLYGON
            )
        }
        mBinding.llAptos.setOnClickListener {
            SelectKeyAndWordsActivity.toSelectKeyAndWordsActivity(
                this,
                WalletType.APTOS
            )
        }
        mBinding.llBsc.setOnClickListener {
            SelectKeyAndWordsActivity.toSelectKeyAndWordsActivity(
                this,
                WalletType.BSC
            )
        }

    }

    companion object {
        /**
         * Starts the picker with no extras; the network choice is made on this screen rather than
         * passed in.
         */
        fun toSelectNetworkActivity(context: Context) {
            context.startActivity(Intent(context, SelectNetworkActivity::class.java))
        }
    }
}
