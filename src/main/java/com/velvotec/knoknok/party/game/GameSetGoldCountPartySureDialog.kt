/*
 * Shows a confirmation sheet for a gold amount passed in through the constructor. The amount is
 * written into the title and tip strings, and on confirm it is sent with gameData.value to
 * PartyViewModel.changeGameRoom. initConfig binds the activity-scoped view model and its
 * saveGameLiveData observer before setting text and the click handler. Each value delivered on
 * that LiveData hides loading and dismisses the sheet. Constructor arguments are not kept across
 * recreation, which is why onCreate closes a restored instance.
 */
package com.velvotec.knoknok.party.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.DialogPartyGameGoldCountSureBinding
import com.velvotec.knoknok.party.PartyViewModel
import com.velvotec.knoknok.party.data.PartyTopicData

/**
 *  开启游戏弹窗的二次确认弹窗
 * */
class GameSetGoldCountPartySureDialog(val gold: Int = 0, val gameData: PartyTopicData = PartyTopicData(0, "")) :
    BaseSheetFragmentKt<DialogPartyGameGoldCountSureBinding>(
    ) {

    lateinit var mViewModel: PartyViewModel

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean
    ): DialogPartyGameGoldCountSureBinding {
        return DialogPartyGameGoldCountSureBinding.inflate(inflater, container, attachToRoot)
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

    private fun initViewModel() {
        mViewModel = ViewModelProvider(requireActivity())[PartyViewModel::class.java]
        // observe(this) ties the observer to this fragment's lifecycle, so it stops receiving
        // values once the sheet is destroyed.
        mViewModel.saveGameLiveData.observe(this) {
            dismissLoading()
            dismiss()
        }
    }

    private fun initView() {
        // gold is passed to String.format as a string, so 500 is inserted as the text "500".
        mBinding.tvTitle.text = String.format(getString(R.string.game_entrance_gold), gold.toString())
        mBinding.tvTip.text = String.format(getString(R.string.game_entrance_gold_tip), gold.toString())
        mBinding.btnNext.setOnClickListener {
            showLoading()
            mViewModel.changeGameRoom(gold,gameData.value)
        }
    }

    private fun initData() {

    }

    companion object {
        const val TAG = "GameSetGoldCountPartySureDialog"
    }
}
