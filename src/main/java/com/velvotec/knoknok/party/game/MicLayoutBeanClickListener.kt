/*
 * Handles child clicks in the seat list backed by activity.gameAudioAdapter. A tap on a seat's
 * llBean view opens a PartyBeanCleanDialog only when that seat's live user is the current user.
 * Confirming the dialog sets that seat's goldBean to 0, refreshes the row, and broadcasts message
 * type 20 with the user's id, using InitViewModelCallbackA as the result callback.
 */
package com.velvotec.knoknok.party.game

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velvotec.knoknok.R
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.party.ui.PartyBeanCleanDialog

/**
 * 麦位布局中 的豆子 控件 点击 监听  清空自己的豆子
 */
internal class MicLayoutBeanClickListener(private val activity: AudioGameActivity) :
    OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        if (view.id == R.id.llBean) {
            // The adapter argument is ignored in favour of gameAudioAdapter. Seats without stream
            // info or a live user fall through the null-safe chain and do nothing.
            val mData = activity.gameAudioAdapter!!.getItem(position)
            val bean = mData?.streamInfo?.liveUser
            if (bean != null && bean.userId == UserManager.getInstanct().userId) {
                val dialog = PartyBeanCleanDialog()
                dialog.selectListener {
                    // The item is re-read by position at confirm time, so the row that holds that
                    // position when the dialog closes is the one reset.
                    activity.gameAudioAdapter!!.getItem(position)?.goldBean = 0
                    activity.gameAudioAdapter?.notifyItemChanged(position)
                    activity.mViewModel.sendBroadcastMessage(
                        20,
                        UserManager.getInstanct().userId.toString(),
                        InitViewModelCallbackA
                    )
                }
                dialog.show(activity.supportFragmentManager, "PartyBeanCleanDialog")
            }
        }
    }
}
