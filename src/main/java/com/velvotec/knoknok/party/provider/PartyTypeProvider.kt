/*
 * Binds a single party row and handles taps on it. convert fills in the name, the joined count,
 * the creator avatar, the class name, a friend or follow badge, a strip of small icons taken from
 * the online users' showTxt, and the avatar flow. onClick opens PartyActivity for video parties
 * and AudioGameActivity for any other type, passes partyId, and then logs an analytics event.
 */
package com.velvotec.knoknok.party.provider

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.AnalyticsUtils
import com.velvotec.knoknok.party.adapter.UserRelation
import com.velvotec.knoknok.party.data.PartyType
import com.velvotec.knoknok.party.game.AudioGameActivity
import com.velvotec.knoknok.party.ui.PartyActivity
import com.velvotec.knoknok.widget.FlowLayout
import de.hdodenhof.circleimageview.CircleImageView

class PartyTypeProvider : BaseItemProvider<HomePartyProviderMultiEntity>() {
    override val layoutId: Int = R.layout.item_party_list
    override fun convert(helper: BaseViewHolder, item: HomePartyProviderMultiEntity) {
        val tvName = helper.getView<TextView>(R.id.tvName)
        val userFlow = helper.getView<FlowLayout>(R.id.userFlow)
        val tvCount = helper.getView<TextView>(R.id.tvCount)
        val layoutMic = helper.getView<LinearLayout>(R.id.llHor)
        val tvClassName = helper.getView<TextView>(R.id.tv_class_name)
        val tvFriend = helper.getView<TextView>(R.id.tvFriend)
        val rlFriend = helper.getView<RelativeLayout>(R.id.rlFriend)
        val tvJoined = helper.getView<TextView>(R.id.tvJoined)
        val ivAvatar = helper.getView<CircleImageView>(R.id.ivAvatar)
        tvName.text = item.partyData?.name
        // Kotlin's toString on a null value gives the text "null", so a missing partyData or count
        // is shown as "null" here and in tvCount.
        val prompt = String.format(
            context.getString(R.string.how_people_joined),
            item.partyData?.partyUserCount.toString()
        )
        tvJoined.text = prompt
        ImageLoader.loadAvatar(context, item.partyData?.userAvatar, ivAvatar)
        tvCount.text = item.partyData?.partyUserCount.toString()
        var relation = ""
        // 16dp in pixels, used as both the width and the height of each icon.
        val sizeParty = com.blankj.utilcode.util.SizeUtils.dp2px(16f)
        // Friend or Follow shows rlFriend with the matching label. Any other value, a null
        // partyData included, hides it and leaves relation as an empty string.
        if (item.partyData?.userRelation == UserRelation.Friend.value) {
            rlFriend.visibility = View.VISIBLE
            relation = context.getString(R.string.friend)
        } else if (item.partyData?.userRelation == UserRelation.Follow.value) {
            relation = context.getString(R.string.followed)
            rlFriend.visibility = View.VISIBLE
        } else {
            rlFriend.visibility = View.GONE
        }
        tvClassName.text = item.partyData?.partyClazzName
        tvFriend.text = relation
        // A LinkedHashSet drops repeated paths but keeps the order they first appear in, so three
        // users that share one showTxt give a single icon.
        val pathSet: MutableSet<String?> = LinkedHashSet()
        pathSet.clear()
        // Row views are reused, so icons from the last bind have to be removed first or they would
        // build up across binds.
        layoutMic.removeAllViews()
        item.partyData?.onlineUserInfoList?.forEach {
            // Null or empty showTxt values are skipped, and so are the two literal file names
            // below.
            if (!TextUtils.isEmpty(it.showTxt) && it.showTxt != "null.png"
                && it.showTxt != "XX.png"
            ) {
                pathSet.add(it.showTxt)
            }
        }
        pathSet.forEach {
            val manageImg = ImageView(context)
            // Each icon is a 16dp square with a 2dp start margin.
            val layoutParams = LinearLayout.LayoutParams(sizeParty, sizeParty)
            layoutParams.marginStart = com.blankj.utilcode.util.SizeUtils.dp2px(2f)
            manageImg.layoutParams = layoutParams
            ImageLoader.loadAvatar(context, it, manageImg)
            layoutMic.addView(manageImg)
        }
        // The avatar list is handed over as it is and may be null.
        userFlow.setUrls(item.partyData?.onlineUserAvatarList)
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: HomePartyProviderMultiEntity,
        position: Int
    ) {
        super.onClick(helper, view, data, position)
        // Every type other than VIDEO, a null partyData included, opens AudioGameActivity. In that
        // case partyId may be null.
        if (data.partyData?.partyType == PartyType.VIDEO.value) {
            val intent = Intent(context, PartyActivity::class.java)
            intent.putExtra("partyId", data.partyData?.partyId)
            context.startActivity(intent)
        } else {
            val intent = Intent(context, AudioGameActivity::class.java)
            intent.putExtra("partyId", data.partyData?.partyId)
            context.startActivity(intent)
        }
        AnalyticsUtils.logEvent(
            "party_list",
            "进入派对页面_点击派对列表"
        )
    }

    /**
     * PARTY (1) is the default itemType of a row, so rows that are left unset are bound here.
     */
    override val itemViewType: Int = HomePartyProviderMultiEntity.PARTY

}
