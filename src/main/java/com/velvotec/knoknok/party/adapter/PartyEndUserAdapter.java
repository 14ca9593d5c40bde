/*
 * Binds a party's online users into R.layout.item_party_online_user rows, with paged loading
 * through LoadMoreModule. The host's user id is given at construction and decides which rows show
 * the host badge. The poke icon is a child-click view, so its taps go to whoever sets the
 * adapter's child click listener.
 */
package com.velvotec.knoknok.party.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.common.ImageLoader;
import com.velvotec.knoknok.common.utils.TimeUtils;
import com.velvotec.knoknok.party.data.OnlineUsersData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 结束派对选在用户列表
 */
public class PartyEndUserAdapter extends BaseQuickAdapter<OnlineUsersData, BaseViewHolder> implements LoadMoreModule {

    private Context context;

    /**
     * User id of the party's host. Rows whose user id matches it show tv_host.
     */
    private int partyUserId;

    public PartyEndUserAdapter(Context context, @Nullable List<OnlineUsersData> data, int partyUserId) {
        super(R.layout.item_party_online_user, data);
        addChildClickViewIds(R.id.iv_poke);
        this.context = context;
        this.partyUserId = partyUserId;
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineUsersData item) {
        GifImageView iv_vip = helper.getView(R.id.iv_vip);
        RelativeLayout rl_root = helper.getView(R.id.rl_root);
        CircleImageView iv_avatar = helper.getView(R.id.iv_avatar);
        TextView tv_nickname = helper.getView(R.id.tv_nickname);
        TextView tv_host = helper.getView(R.id.tv_host);
        ImageView iv_poke = helper.getView(R.id.iv_poke);
        ImageLoader.loadAvater(context, item.getAvatar(), iv_avatar);
        tv_nickname.setText(item.getUserName());
        TextView tv_sex_age = helper.getView(R.id.tv_sex_age);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_distance = helper.getView(R.id.tv_distance);
        // Gender 1 shows the boy label; any other value shows the girl label, then a space and the
        // age.
        if (item.getGender() == 1) {
            tv_sex_age.setText(context.getString(R.string.boy) + " " + item.getAge());
        } else {
            tv_sex_age.setText(context.getString(R.string.girl) + " " + item.getAge());
        }
        // The online time is formatted by TimeUtils.NearbyPeopleTime with the context, the same
        // helper the invite list uses.
        tv_time.setText(TimeUtils.NearbyPeopleTime(item.getOnlineTime(), context));
        // The distance view holds the item's duration here, with a "min" suffix and no space, so
        // 15 becomes "15min".
        tv_distance.setText(item.getDuration() + "min");
        // Both branches set the visibility, so a recycled row cannot keep the badge from an
        // earlier host row.
        if (item.getUserId() == partyUserId) {
            tv_host.setVisibility(View.VISIBLE);
        } else {
            tv_host.setVisibility(View.GONE);
        }
        // Only isVip 1 shows the vip image; any other value hides the view.
        if (item.getIsVip() == 1){
            iv_vip.setImageResource(R.drawable.vip);
            iv_vip.setVisibility(View.VISIBLE);
        }else {
            iv_vip.setImageResource(R.mipmap.add_vip);
            iv_vip.setVisibility(View.GONE);
        }
    }
}
