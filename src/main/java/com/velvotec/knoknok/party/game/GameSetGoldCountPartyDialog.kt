/*
 * Shows a bottom sheet where the user picks one of seven fixed gold amounts for a party game, then
 * submits it through the activity-scoped PartyViewModel. initConfig binds the view model and its
 * saveGameLiveData observer first, then builds the grid and adapter, then fills the list. That
 * order matters because initData uses adapter, which initView creates. The current choice is held
 * both in data and in each item's isSelect flag. Pressing next sends the gold with gameData.value
 * to changeGameRoom, and each value delivered on saveGameLiveData hides loading and closes the
 * sheet.
 */
package com.velvotec.knoknok.party.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.databinding.DialogPartyGameGoldCountBinding
import com.velvotec.knoknok.party.PartyViewModel
import com.velvotec.knoknok.party.data.PartyTopicData
import com.velvotec.knoknok.party.game.adapter.PartyGameGoldCountAdapter

/**
 * gameData.value becomes the second argument of changeGameRoom when next is pressed.
 */
class GameSetGoldCountPartyDialog(val gameData: PartyTopicData = PartyTopicData(0, "")) :
    BaseSheetFragmentKt<DialogPartyGameGoldCountBinding>() {

    lateinit var mViewModel: PartyViewModel
    private lateinit var adapter: PartyGameGoldCountAdapter

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean
    ): DialogPartyGameGoldCountBinding {
        return DialogPartyGameGoldCountBinding.inflate(inflater, container, attachToRoot)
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
        val list = ArrayList<GameGoldCount>()
        val intList = mutableListOf<Int>(
            0,
            20,
            100,
            200,
            500,
            1000,
            3000
        )
        for (int in intList) {
            // Only the 0 entry starts with isSelect true, so exactly one item is highlighted at
            // first.
            val goldCount = GameGoldCount(int, int == 0)
            if (int == 0) {
                // data is seeded with the 0 entry, so pressing next without tapping anything sends
                // 0.
                data = goldCount
            }
            list.add(goldCount)
        }
        adapter.setList(list)
    }

    private fun initViewModel() {
        // Scoping to requireActivity() gives this sheet the same PartyViewModel instance as the
        // activity and its other fragments.
        mViewModel = ViewModelProvider(requireActivity())[PartyViewModel::class.java]
        mViewModel.saveGameLiveData.observe(this) {
            dismissLoading()
            dismiss()
        }
    }

    //选中的金额
    private var data: GameGoldCount? = null

    private fun initView() {
        // Four columns lay the seven amounts out as a row of four and a row of three.
        mBinding.recyclerView.layoutManager = GridLayoutManager(context, 4)
        adapter = PartyGameGoldCountAdapter()
        mBinding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            for (item in adapter.data) {
                if (item.isSelect) {
                    item.isSelect = false
                }
            }
            data = adapter.data[position]
            adapter.data[position].isSelect = true
            adapter.notifyDataSetChanged()
        }
        mBinding.btnNext.setOnClickListener {
            showLoading()
            // If data is null, the gold sent falls back to 0.
            mViewModel.changeGameRoom(data?.gold ?: 0, gameData.value)
        }
    }

    companion object {
        const val TAG = "GameSetGoldCountPartyDialog"
    }
}
