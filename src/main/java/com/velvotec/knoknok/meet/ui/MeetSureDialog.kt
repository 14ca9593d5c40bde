/*
 * Bottom sheet with two buttons, each of which runs a callback the host supplies. Until a setter
 * replaces them, both callbacks are empty lambdas, so a click does nothing.
 */
package com.velvotec.knoknok.meet.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.databinding.SheetDialogMeetSureBinding

class MeetSureDialog: BaseSheetFragmentKt<SheetDialogMeetSureBinding>() {

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): SheetDialogMeetSureBinding {
        return SheetDialogMeetSureBinding.inflate(inflater, container, attachToParent)
    }

    var paylistener: (() -> Unit) = {}

    var openListener: (() -> Unit) = {}


    companion object{
        const val TAG = "MeetSureDialog"
    }


    override fun initConfig() {
        initView()
    }


    /**
     * The click handlers read the listener properties when the click happens, not when they are
     * wired. This means setPayListener or setOpenVipListener may be called before or after
     * initConfig, and the latest lambda still runs.
     */
    private fun initView(){
        mBinding.btnOpenVip.setOnClickListener { openListener.invoke() }
        mBinding.btnPayCoin.setOnClickListener { paylistener.invoke() }
    }

    fun setPayListener(listener: () -> Unit){
        paylistener = listener
    }

    fun setOpenVipListener(listener: () -> Unit){
        openListener = listener
    }

}
