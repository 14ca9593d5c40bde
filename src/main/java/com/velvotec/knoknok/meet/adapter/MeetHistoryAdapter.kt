/*
 * Shows meet history as a sectioned list: header rows carry only a title, and normal rows show the
 * peer's avatar, name, formatted duration and a friend-action area chosen by the relation code.
 * The header layout goes to the superclass constructor and the row layout is set in init, so both
 * exist before any binding. Avatar taps are registered as child clicks for the owner's child-click
 * listener, and LoadMoreModule adds paging support.
 */
package com.velvotec.knoknok.meet.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.TimeUtils
import com.velvotec.knoknok.meet.data.MeetHistoryData
import de.hdodenhof.circleimageview.CircleImageView

class MeetHistoryAdapter(data: MutableList<MeetHistoryData>?) : BaseSectionQuickAdapter<MeetHistoryData, BaseViewHolder>(R.layout.item_meet_history_header, data), LoadMoreModule {
    init {
        // Only ivAvatar reports child clicks; taps elsewhere in a row go through the normal item
        // click path.
        addChildClickViewIds(R.id.ivAvatar)
        // 初始化时设置 normal item 的布局
        setNormalLayout(R.layout.item_meet_history)
    }
    override fun convert(holder: BaseViewHolder, item: MeetHistoryData) {
        // 正常Item的数据绑定（非Header）
        val avatarView = holder.getView<CircleImageView>(R.id.ivAvatar)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvTime = holder.getView<TextView>(R.id.tvTime)
        val llSent = holder.getView<LinearLayout>(R.id.llSent)
        val tvAdd = holder.getView<TextView>(R.id.tvAdd)
        val rlFriend = holder.getView<RelativeLayout>(R.id.rlFriend)

        ImageLoader.loadAvatar(context, item.peerUserAvatar, avatarView)
        tvName.text = item.peerUserName
        // Passes the raw duration with the context to TimeUtils.secondToFormat and displays its
        // string form.
        tvTime.text = TimeUtils.secondToFormat(item.duration, context).toString()
        // Relation 0 hides the whole friend area, 1 shows the sent indicator and hides the add
        // button, and 2 does the reverse. Any other value changes nothing, so the row keeps
        // whatever visibility its recycled holder had from its previous item.
        if (item.relation == 0) {
            rlFriend.visibility = View.GONE
        } else if (item.relation == 1) {
            rlFriend.visibility = View.VISIBLE
            llSent.visibility = View.VISIBLE
            tvAdd.visibility = View.GONE
        } else if (item.relation == 2) {
            rlFriend.visibility = View.VISIBLE
            llSent.visibility = View.GONE
            tvAdd.visibility = View.VISIBLE
        }
    }

    /**
     * Header rows bind just headerTitle into tvHeader; convert is not called for them.
     */
    override fun convertHeader(helper: BaseViewHolder, item: MeetHistoryData) {
        helper.setText(R.id.tvHeader, item.headerTitle)
    }
}
