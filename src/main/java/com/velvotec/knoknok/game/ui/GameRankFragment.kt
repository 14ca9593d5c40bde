/*
 * Lists ten GameRankData rows in a vertical RecyclerView. initConfig runs initView before
 * initData, and that order matters. initData calls setList on gameRankAdapter, a lateinit created
 * in initView, so reversing the two calls would throw UninitializedPropertyAccessException.
 */
package com.velvotec.knoknok.game.ui

import androidx.recyclerview.widget.LinearLayoutManager
import com.velvotec.common.base.ui.BaseFragmentKt
import com.velvotec.common.ktx.FragmentBindingDelegate
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.FragmentGameRankBinding
import com.velvotec.knoknok.game.adapter.GameRankAdapter
import com.velvotec.knoknok.game.data.GameRankData

class GameRankFragment  : BaseFragmentKt(R.layout.fragment_game_rank){


    companion object {
        const val TAG = "GameRankFragment"
    }

    private val mBinding by FragmentBindingDelegate(FragmentGameRankBinding::class.java)


    private lateinit var gameRankAdapter : GameRankAdapter;


    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initData(){

        val list = mutableListOf<GameRankData>()

        // Builds rows for index 1 through 10 inclusive, each with its index as the first text and
        // "5" as the second.
        for (index in 1..10){

            list.add(GameRankData("$index","5"))
        }
        gameRankAdapter.setList(list)
    }

    private fun initView(){

        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        gameRankAdapter = GameRankAdapter()
        mBinding.recyclerView.adapter = gameRankAdapter

    }

    private fun initViewModel(){

    }

}
