/*
 * Inflates ItemGameRankBinding rows for GameRankData items. convertPlus sets no views, so each row
 * shows the layout as inflated, whatever the item holds.
 */
package com.velvotec.knoknok.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.knoknok.databinding.ItemGameRankBinding
import com.velvotec.knoknok.game.data.GameRankData

class GameRankAdapter : BaseBindingAdapter<ItemGameRankBinding, GameRankData>(){
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemGameRankBinding {
        return ItemGameRankBinding.inflate(inflater, parent ,false)
    }

    override fun convertPlus(binding: ItemGameRankBinding, item: GameRankData) {

    }

}
