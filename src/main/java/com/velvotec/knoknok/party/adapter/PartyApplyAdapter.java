/*
 * Lists users who applied to perform, one R.layout.item_party_apply_user row each, with name,
 * avatar, gender and age, and either a distance or a city. The agree and refuse buttons are
 * registered as child-click views, so the hosting screen handles the decision through the
 * adapter's child click listener and this adapter only draws the row.
 */
package com.velvotec.knoknok.party.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.common.ImageLoader;
import com.velvotec.knoknok.party.data.ApplyPerformListData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 申请表演
 */
public class PartyApplyAdapter extends BaseQuickAdapter<ApplyPerformListData, BaseViewHolder> {

    private Context context;

    public PartyApplyAdapter(Context context, @Nullable List<ApplyPerformListData> data) {
        super(R.layout.item_party_apply_user, data);
        // Only ids registered here pass their taps to the child click listener; a button added to
        // the layout without being listed would not.
        addChildClickViewIds(R.id.tv_agree, R.id.tv_refuse);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyPerformListData item) {
        TextView tv_nickname = helper.getView(R.id.tv_nickname);
        CircleImageView iv_avatar = helper.getView(R.id.iv_avatar);
        TextView tv_sex_age = helper.getView(R.id.tv_sex_age);
        TextView tv_distance = helper.getView(R.id.tv_distance);
        tv_nickname.setText(item.getUserName());
        ImageLoader.loadAvater(context,item.getAvatar(),iv_avatar);
        // Gender 1 shows the boy label and any other value shows the girl label, then a space and
        // the age.
        if (item.getGender() == 1) {
            tv_sex_age.setText(context.getString(R.string.boy) + " " + item.getAge());
        } else {
            tv_sex_age.setText(context.getString(R.string.girl) + " " + item.getAge());
        }
        // A distance of 0 or above 100 shows the city instead. Any other value is printed with "
        // km", so 42 becomes "42 km" and 150 shows the city.
        if (item.getDistance() == 0) {
            tv_distance.setText(item.getCity());
        } else if (item.getDistance() > 100) {
            tv_distance.setText(item.getCity());
        } else {
            tv_distance.setText(String.valueOf(item.getDistance()) + " km");
        }
    }
}
