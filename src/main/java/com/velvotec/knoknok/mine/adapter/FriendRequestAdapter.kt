/*
 * Binds each pending friend request row with the avatar, an online dot, the user name and a line
 * saying how the request came in. Taps on the delete, add and avatar views go to the adapter's
 * child-click listener, so the screen holding the adapter decides what each tap does. Paging for
 * more rows comes from LoadMoreModule.
 */
package com.velvotec.knoknok.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.module.LoadMoreModule
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.chat.data.FriendData
import com.velvotec.knoknok.databinding.AdapterItemFriendRequestBinding
import com.velvotec.knoknok.mine.data.AddFriendWay

/**
 * 好友申请
 */
class FriendRequestAdapter : BaseBindingAdapter<AdapterItemFriendRequestBinding, FriendData>(),
    LoadMoreModule {

    /**
     * Registering these ids sends taps on them to the child-click listener rather than the row's
     * item click; any new tappable view in the layout needs its id added here too.
     */
    init {
        addChildClickViewIds(R.id.llDel)
        addChildClickViewIds(R.id.llAdd)
        addChildClickViewIds(R.id.ivAvatar)
    }

    /**
     * attachToParent is false because the RecyclerView attaches the row itself.
     */
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): AdapterItemFriendRequestBinding {
        return AdapterItemFriendRequestBinding.inflate(inflater, parent, false)
    }

    override fun convertPlus(binding: AdapterItemFriendRequestBinding, item: FriendData) {
        ImageLoader.loadAvatar(context, item.avatar, binding.ivAvatar)

        // Only isOnline == 1 shows the dot. Any other value, 0 included, hides it with GONE, which
        // also frees its space.
        binding.ivOnline.visibility = if (item.isOnline == 1) View.VISIBLE else View.GONE

        binding.tvTitle.text = item.userName

        // Channel 0 gets the generic "applied to add you" text, and the other codes map to
        // AddFriendWay entries; a code matching none of these leaves tvFrom as the row last showed
        // it.
        when (item.fromChannel) {
            0 -> binding.tvFrom.text = context.getString(R.string.apply_add_you_friend)
            AddFriendWay.MatchText.value -> binding.tvFrom.text = context.getString(R.string.add_friend_way_text)
            AddFriendWay.MatchVoice.value -> binding.tvFrom.text = context.getString(R.string.add_friend_way_voice)
            AddFriendWay.Search.value -> binding.tvFrom.text = context.getString(R.string.add_friend_way_search)
            AddFriendWay.Party.value -> binding.tvFrom.text = context.getString(R.string.add_friend_way_party)
        }
    }
}
