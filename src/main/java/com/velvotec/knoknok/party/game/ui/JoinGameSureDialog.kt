/*
 * Bottom-sheet dialog that shows the gold cost of joining a game and reports whether the user can
 * pay it. The cost comes in through the constructor and fills two formatted texts. The caller
 * registers a callback with selectSure before the button is pressed. On press, the wallet balance
 * held by GoldManager is compared with the cost, the callback gets the result, and the sheet
 * closes.
 */
package com.velvotec.knoknok.party.game.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.DialogPartyJoinGameSureBinding
import com.velvotec.knoknok.manger.GoldManager

class JoinGameSureDialog(val gold: Int = 0) :
    BaseSheetFragmentKt<DialogPartyJoinGameSureBinding>() {

    companion object {
        const val TAG = "JoinGameSureDialog"

    }

    /**
     * Does nothing until selectSure replaces it, so a caller that never sets it gets no answer.
     */
    var sureListener: (Boolean) -> Unit = {}
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): DialogPartyJoinGameSureBinding {
        return DialogPartyJoinGameSureBinding.inflate(inflater, container, attachToParent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore) without the caller's data: close it.
        if (savedInstanceState != null) dismiss()
    }

    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initData() {

    }

    private fun initViewModel() {


    }


    private fun initView() {
        mBinding.tvTitle.text = String.format(getString(R.string.game_entrance_gold), gold.toString())
        mBinding.tvTip.text = String.format(getString(R.string.game_entrance_gold_tip), gold.toString())
        mBinding.btnNext.setOnClickListener {
            val mUserWalletData = GoldManager.getInstance().mUserWalletData
            // A missing wallet counts as zero gold, so a cost of 50 yields false and a cost of 0
            // yields true.
            if ((mUserWalletData?.gold ?: 0 ) >= gold){
                sureListener(true)
            }else{
                sureListener(false)
            }
            dismiss()
        }
    }
    fun selectSure(listener: (Boolean) -> Unit) {
        this.sureListener = listener
    }

}
