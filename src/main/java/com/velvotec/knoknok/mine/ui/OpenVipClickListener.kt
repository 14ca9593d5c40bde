/*
 * On click, opens the VIP dialog, and after a successful payment hides the recharge sheet's
 * open-VIP row.
 */
package com.velvotec.knoknok.mine.ui

import android.view.View
import com.velvotec.knoknok.databinding.SheetDialogRechargeBinding

internal class OpenVipClickListener(val rechargeDialog: RechargeSheetDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        OpenVipDialog().apply {
            // The cast assumes the sheet's binding is a SheetDialogRechargeBinding.
            paySuccess {
                (rechargeDialog.mBinding as SheetDialogRechargeBinding).llOpenVip.visibility = View.GONE
            }
        }.show(rechargeDialog.parentFragmentManager, "OpenVipDialog")
    }
}
