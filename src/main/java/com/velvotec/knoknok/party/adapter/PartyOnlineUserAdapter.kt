/*
 * Shows the current room's online users as a sectioned list. Header rows display headerTitle, and
 * normal rows show avatar, name, online dot, host badge and action buttons. Which buttons appear
 * depends on hostUserId and isHost, which setHostUserId sets by comparing against the logged-in
 * user's id. convert reads both, so call setHostUserId before rows bind or refresh afterwards.
 * Taps on the four action views are delivered through the child-click ids registered in init.
 */
package com.velvotec.knoknok.party.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.FriendStatus
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.party.data.PartyOnlineUserData
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Des 当前房间在线用户列表
 */
class PartyOnlineUserAdapter(data: MutableList<PartyOnlineUserData>) :
    BaseSectionQuickAdapter<PartyOnlineUserData, BaseViewHolder>(
        R.layout.item_meet_history_header,
        data), LoadMoreModule {
    private var hostUserId = 0
    private var isHost = false

    init {
        // The header layout is passed to the constructor, while the layout for normal user rows is
        // set here.
        setNormalLayout(R.layout.item_party_online_user)
        addChildClickViewIds(R.id.tvAdd)
        addChildClickViewIds(R.id.tvRemove)
        addChildClickViewIds(R.id.tvKick)
        addChildClickViewIds(R.id.tvInvite)
    }

    override fun convert(holder: BaseViewHolder, item: PartyOnlineUserData) {
        val ivAvatar = holder.getView<CircleImageView>(R.id.ivAvatar)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvHost = holder.getView<TextView>(R.id.tvHost)
        val tvAdd = holder.getView<TextView>(R.id.tvAdd)
        val ivOnlineState = holder.getView<ImageView>(R.id.ivOnlineState)
        val llHost = holder.getView<LinearLayout>(R.id.llHost)
        val tvRemove = holder.getView<TextView>(R.id.tvRemove)
        val tvKick = holder.getView<TextView>(R.id.tvKick)
        val tvInvite = holder.getView<TextView>(R.id.tvInvite)

        //加载头像
        ImageLoader.loadAvatar(context, item.avatar, ivAvatar)
        //用户名字
        tvName.text = item.userName
        //是否在线
        ivOnlineState.visibility = if (item.isOnline == 1) View.VISIBLE else View.GONE
        //是否是房主
        tvHost.visibility = if (item.userId == hostUserId) View.VISIBLE else View.GONE
        // The follow button is hidden for a host viewer, for rows whose attentStatus equals
        // FriendStatus.Follow, and on the viewer's own row.
        if (isHost || item.attentStatus == FriendStatus.Follow.value
            || item.userId == UserManager.instanct.userId
        ) {
            tvAdd.visibility = View.GONE
        } else {
            tvAdd.visibility = View.VISIBLE
            // The button is selected for every remaining status except MeFollowHe.
            tvAdd.isSelected = item.attentStatus != FriendStatus.MeFollowHe.value
        }
        // The host controls appear only to the host and never on the host's own row.
        llHost.visibility = if (isHost && item.userId != hostUserId) View.VISIBLE else View.GONE
        // A user with isVoice 1 gets only the remove action; any other value shows kick and invite
        // instead.
        if (item.isVoice == 1) {
            tvRemove.visibility = View.VISIBLE
            tvKick.visibility = View.GONE
            tvInvite.visibility = View.GONE
        } else {
            tvRemove.visibility = View.GONE
            tvKick.visibility = View.VISIBLE
            tvInvite.visibility = View.VISIBLE
        }
    }

    override fun convertHeader(helper: BaseViewHolder, item: PartyOnlineUserData) {
        helper.setText(R.id.tvHeader, item.headerTitle)
    }

    fun setHostUserId(userId: Int){
        hostUserId = userId
        // isHost is true only when the given id matches the logged-in user. It stays false until
        // this is called.
        isHost = UserManager.instanct.userId == userId
    }

}
