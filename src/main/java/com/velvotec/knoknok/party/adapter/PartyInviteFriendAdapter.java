/*
 * Binds friends who can be invited to a party into R.layout.item_invite_friend_party rows. Profile
 * fields come from each item's nested nearby data, and the check state comes from the item itself.
 * Gender 1 shows the boy label and any other value the girl label. A distance of 0 or above 100
 * shows the city. This adapter only draws the selection and never changes isSelect.
 */
package com.velvotec.knoknok.party.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.common.ImageLoader;
import com.velvotec.knoknok.common.utils.TimeUtils;
import com.velvotec.knoknok.party.data.PartyInviteFriendData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 邀请好友
 */
public class PartyInviteFriendAdapter extends BaseQuickAdapter<PartyInviteFriendData, BaseViewHolder> {

    private Context context;

    public PartyInviteFriendAdapter(Context context, @Nullable List<PartyInviteFriendData> data) {
        super(R.layout.item_invite_friend_party, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PartyInviteFriendData item) {
        CircleImageView iv_avatar = helper.getView(R.id.iv_avatar);
        ImageView iv_select = helper.getView(R.id.iv_select);
        TextView tv_nickname = helper.getView(R.id.tv_nickname);
        TextView tv_sex_age = helper.getView(R.id.tv_sex_age);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_distance = helper.getView(R.id.tv_distance);
        ImageLoader.loadAvater(context, item.getNearbyData().getAvatar(), iv_avatar);
        tv_nickname.setText(item.getNearbyData().getUserName());
        if (item.getNearbyData().getGender() == 1) {
            tv_sex_age.setText(context.getString(R.string.boy) + " " + item.getNearbyData().getAge());
        } else {
            tv_sex_age.setText(context.getString(R.string.girl) + " " + item.getNearbyData().getAge());
        }
        // The online time arrives as a string and is parsed with Long.parseLong before formatting.
        // An empty or non-numeric value throws NumberFormatException while the row is bound.
        tv_time.setText(TimeUtils.NearbyPeopleTime(Long.parseLong(item.getNearbyData().getOnlineTime()),context));
        // For example, 0 or 150 shows the city, and 8 shows "8 km".
        if (item.getNearbyData().getDistance() == 0) {
            tv_distance.setText(item.getNearbyData().getCity());
        } else if (item.getNearbyData().getDistance() > 100) {
            tv_distance.setText(item.getNearbyData().getCity());
        } else {
            tv_distance.setText(String.valueOf(item.getNearbyData().getDistance()) + " km");
        }
        // 是否被选中
        if (item.isSelect()) {
            iv_select.setImageResource(R.mipmap.party_invite_select);
        } else {
            iv_select.setImageResource(R.mipmap.party_invite_no_select);
        }
    }
}
