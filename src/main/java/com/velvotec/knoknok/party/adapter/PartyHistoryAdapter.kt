/*
 * Shows party history as a sectioned list. Header rows use item_meet_history_header and show
 * headerTitle. Normal rows use item_party_history and show the owner's avatar, the party name, and
 * a line that combines the formatted duration with the creator's name. BaseSectionQuickAdapter
 * decides from each item which layout and which bind method a row gets, and LoadMoreModule adds
 * paging.
 */
package com.velvotec.knoknok.party.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.TimeUtils
import com.velvotec.knoknok.party.data.PartyHistoryData
import de.hdodenhof.circleimageview.CircleImageView

class PartyHistoryAdapter(data: MutableList<PartyHistoryData>) :
    BaseSectionQuickAdapter<PartyHistoryData, BaseViewHolder>(
        R.layout.item_meet_history_header,
        data
    ), LoadMoreModule {
    init {
        // Normal rows need this call because the constructor passes only the header layout.
        setNormalLayout(R.layout.item_party_history)
        // Avatar taps go to the adapter's child click listener instead of being handled here.
        addChildClickViewIds(R.id.ivAvatar)
    }

    override fun convert(holder: BaseViewHolder, item: PartyHistoryData) {
        val ivAvatar = holder.getView<CircleImageView>(R.id.ivAvatar)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvTime = holder.getView<TextView>(R.id.tvTime)
        ImageLoader.loadAvatar(context, item.ownerUserAvatar, ivAvatar)
        tvName.text = item.partyName
        // TimeUtils.secondToFormat turns duration into text. That text, a middle dot, and the
        // create_by string filled with the owner's name together make up the time line.
        val timeStr: String = TimeUtils.secondToFormat(item.duration, context)
        tvTime.text = timeStr + " · " + String.format(
            context.getString(R.string.create_by),
            item.ownerUserName
        )
    }

    override fun convertHeader(helper: BaseViewHolder, item: PartyHistoryData) {
        // Header items read only headerTitle; their other fields are ignored here.
        helper.setText(R.id.tvHeader, item.headerTitle)
    }
}
