/*
 * Each tap shows a new OpenVipDialog whose paySuccess callback is set before show, so it hides the
 * activity's llOpenVip row when it fires.
 */
package com.velvotec.knoknok.mine.ui

import android.view.View

/**
 * Opens the VIP purchase from the wallet; the VIP row is hidden once the payment is confirmed.
 */
internal class WalletVipClickListener(val walletActivity: WalletActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        OpenVipDialog().apply {
            paySuccess {
                walletActivity.mBinding.llOpenVip.visibility = View.GONE
            }
        }.show(walletActivity.supportFragmentManager, OpenVipDialog.TAG)
    }
}
