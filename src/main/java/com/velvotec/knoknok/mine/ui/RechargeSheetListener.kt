package com.velvotec.knoknok.mine.ui

/**
 * A no-op callback for places that need a () -> Unit but have nothing to do.
 */
internal object RechargeSheetListener : () -> Unit {
    override fun invoke() {

    }
}
