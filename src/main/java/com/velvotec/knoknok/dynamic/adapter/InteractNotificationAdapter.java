/*
 * Binds one interaction notice (like, comment or reply on a post) into a list row. The row shows
 * the sender's profile, gender and age, distance, the action line, the time, and the referenced
 * post as either text or an image. Tapping the avatar opens the sender's home page. Distance
 * arrives as a string and is parsed before the city-or-km choice.
 */
package com.velvotec.knoknok.dynamic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.common.ActivityRequest;
import com.velvotec.knoknok.common.ImageLoader;
import com.velvotec.knoknok.common.utils.TimeUtils;
import com.velvotec.knoknok.dynamic.data.InteractNotificationData;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 互动通知列表
 */

public class InteractNotificationAdapter extends BaseQuickAdapter<InteractNotificationData, BaseViewHolder> {
    private Context context;

    public InteractNotificationAdapter(Context context, List<InteractNotificationData> data) {
        super(R.layout.item_interact_notification, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, InteractNotificationData item) {
        CircleImageView ivAvater = helper.getView(R.id.iv_avater);
        TextView tvNickName = helper.getView(R.id.tv_nickname);
        TextView tvAge = helper.getView(R.id.tv_age);
        TextView tvDistance = helper.getView(R.id.tv_distance);
        TextView tvIntroductions = helper.getView(R.id.tv_introductions);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvDynamicContent = helper.getView(R.id.tv_dynamic_content);
        RoundedImageView ivCover = helper.getView(R.id.iv_cover);
        ImageView ivSex = helper.getView(R.id.iv_sex);
        LinearLayout llSexAge = helper.getView(R.id.ll_sex_age);

        // The last argument is false here, unlike the feed adapters, which pass true.
        ivAvater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityRequest.goHomePageActivity(context, item.getFromUserId(),false,null,false);
            }
        });

        ImageLoader.loadAvater(context, item.getUserAvatar(), ivAvater);

        tvNickName.setText(item.getUserName());
        tvAge.setText(item.getAge() + "");
        // 1 selects the male style; any other value uses the female style.
        if (item.getGender() == 1) {
            ivSex.setImageResource(R.mipmap.man);
            tvAge.setTextColor(Color.parseColor("#2E86FF"));
            llSexAge.setBackgroundResource(R.drawable.nerby_man_bg);
        } else {
            ivSex.setImageResource(R.mipmap.woman);
            tvAge.setTextColor(Color.parseColor("#FF46B2"));
            llSexAge.setBackgroundResource(R.drawable.nerby_woman_bg);
        }

        // `Double.parseDouble` throws on a null or non-numeric distance. "0" and "250.5" show the
        // city, while "3.2" shows "3.2 km", using the original string rather than the parsed
        // value.
        double distance = Double.parseDouble(item.getDistance());
        if (distance == 0) {
            tvDistance.setText(item.getCity());
        } else if (distance > 100) {
            tvDistance.setText(item.getCity());
        } else {
            tvDistance.setText(item.getDistance() + " " + "km");
        }

        //对动态的行为的消息 0为赞 1为评论 2为回复
        if(item.getInteractMessageType() == 0){
            // `setCompoundDrawables` draws nothing unless bounds are set, so the icon gets its
            // intrinsic size. The 10 is the gap in pixels between icon and text.
            Drawable image = context.getResources().getDrawable(R.mipmap.introduction_zan);
            image.setBounds(0, 0, image.getMinimumWidth(), image.getMinimumHeight());  //设置图片的大小
            tvIntroductions.setCompoundDrawables(image, null, null, null);  //在控件的左方显示图片
            tvIntroductions.setCompoundDrawablePadding(10);//字体与图片之间的空隙
            tvIntroductions.setText(context.getString(R.string.interact_notification_zan));
        }else if(item.getInteractMessageType() == 1){
            // Comment and reply rows clear any like icon left by a recycled row. Types other than
            // 0, 1 or 2 leave the text and icon as the row last had them.
            tvIntroductions.setCompoundDrawables(null, null, null, null);
            tvIntroductions.setText(context.getString(R.string.interact_notification_comment)+item.getContent());
        }else if(item.getInteractMessageType() == 2){
            tvIntroductions.setCompoundDrawables(null, null, null, null);
            tvIntroductions.setText(context.getString(R.string.interact_notification_reply)+item.getContent());
        }

        tvTime.setText(TimeUtils.NearbyPeopleTime(item.getReceiveTime(),context));
        //参考消息类型 0:文字，其他按图片加载
        if(item.getRefInfoType() == 0){
            // 0 shows `refInfo` as text; any other type loads `refInfo` as an image URL into the
            // cover.
            ivCover.setVisibility(View.GONE);
            tvDynamicContent.setVisibility(View.VISIBLE);
            tvDynamicContent.setText(item.getRefInfo());
        }else{
            ivCover.setVisibility(View.VISIBLE);
            tvDynamicContent.setVisibility(View.GONE);
            ImageLoader.loadPic(context, item.getRefInfo(), ivCover);
        }
    }
}
