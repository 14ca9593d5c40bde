/*
 * Binds one game card per GameListData. Each card shows the game's name, its cover image, the
 * players' avatars in a flow layout, and a player count formatted through a string resource.
 */
package com.velvotec.knoknok.party.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ItemHomeAllGameBinding
import com.velvotec.knoknok.game.data.GameListData

class HomeAllPartyGameAdapter: BaseBindingAdapter<ItemHomeAllGameBinding, GameListData>() {
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemHomeAllGameBinding {
        return ItemHomeAllGameBinding.inflate(inflater, parent, false)
    }
    override fun convertPlus(binding: ItemHomeAllGameBinding, item: GameListData) {
        binding.name.text = item.gameName
        // When the item has no icon, a fixed image name is loaded instead, so the cover always
        // receives a request.
        val icon = item.icon ?:"1642066378887.png"
        ImageLoader.loadPic(context,icon,binding.ivCover)
        binding.flowLayout.urls= item.gameUserAvatarList
        // gameUserCount fills the placeholder in the several_people string.
        binding.tvCount.text = String.format(context.getString(R.string.several_people), item.gameUserCount)
    }

}
