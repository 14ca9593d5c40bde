/*
 * Handles child clicks in the seat list backed by activity.audioAdapter. A tap on a seat's llBean
 * view opens a PartyBeanCleanDialog only when that seat's live user is the current user.
 * Confirming the dialog zeroes the seat's goldBean, redraws that row, and broadcasts message type
 * 20 carrying the user's id, with InitViewModelCallbackB as the result callback.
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
internal class AudioMicLayoutBeanClickListener(private val activity: AudioGameActivity) :
    OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.llBean) {
            // The item comes from activity.audioAdapter, not the adapter argument. The null-safe
            // chain skips seats that have no stream info or no live user.
            val mData = activity.audioAdapter!!.getItem(position)
            val bean = mData?.streamInfo?.liveUser
            if (bean != null && bean.userId == UserManager.getInstanct().userId) {
                val dialog = PartyBeanCleanDialog()
                dialog.selectListener {
                    // The item is looked up again by position when the dialog confirms, so the
                    // reset lands on whatever row holds that position at that moment.
                    activity.audioAdapter!!.getItem(position)?.goldBean = 0
                    activity.audioAdapter?.notifyItemChanged(position)
                    activity.mViewModel.sendBroadcastMessage(
                        20, UserManager.getInstanct().userId.toString(), InitViewModelCallbackB
                    )
                }
                dialog.show(activity.supportFragmentManager, "PartyBeanCleanDialog")
            }
        }
    }
}
