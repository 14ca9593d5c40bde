/*
 * Binds each `NearbyDynamicData` post into the home feed row: author badges, images, party state,
 * text, location, gender and age, distance, counts, and like state. It also wires the row's click
 * handlers. Rows are recycled, so each branch sets both sides (visible and gone, listener and
 * null) to clear state left over from a previous item. Liking is optimistic: the tap flips the
 * item's fields and views first, then `dynamicSwitchLike` sends the change and ignores the
 * response. Share and poke taps are left to the host through the registered child-click ids.
 */
package com.velvotec.knoknok.dynamic.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.common.ActivityRequest;
import com.velvotec.knoknok.common.ImageLoader;
import com.velvotec.knoknok.common.net.RetrofitSingleton;
import com.velvotec.knoknok.common.utils.TimeUtils;
import com.velvotec.knoknok.dynamic.data.NearbyDynamicData;
import com.velvotec.knoknok.im.IMManager;
import com.velvotec.knoknok.im.net.model.Result;
import com.velvotec.knoknok.message.ui.MapLocationActivity;
import com.velvotec.knoknok.widget.DynamicMultipleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 首页动态
 */

public class HomeDynamicAdapter extends BaseQuickAdapter<NearbyDynamicData, BaseViewHolder> {
    private Context context;

    public HomeDynamicAdapter(Context context, List<NearbyDynamicData> listBean) {
        // Registers share and poke as child-click views, so the host's item-child-click listener
        // handles them.
        super(R.layout.item_dynamic, listBean);
        addChildClickViewIds(R.id.iv_share, R.id.ll_poke);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final NearbyDynamicData item) {

        final ImageView ivAuth = helper.getView(R.id.iv_auth);
        ImageView avater = helper.getView(R.id.avater);
        final RelativeLayout rlUserInfo = helper.getView(R.id.rl_user_info);
        final ImageView ivMore = helper.getView(R.id.iv_more);
        final ImageView ivZan = helper.getView(R.id.iv_zan);
        TextView tvNickname = helper.getView(R.id.nickname);
        TextView tvContent = helper.getView(R.id.content);
        LinearLayout llLocation = helper.getView(R.id.ll_location);
        LinearLayout llParty = helper.getView(R.id.ll_party);
        RelativeLayout rlParty = helper.getView(R.id.rl_party);
        TextView tvLocation = helper.getView(R.id.tv_location);
        TextView tvDistance = helper.getView(R.id.tv_distance);
        final TextView tvZanCount = helper.getView(R.id.tv_zan_count);
        // The count texts use a font loaded from the app assets at each bind.
        tvZanCount.setTypeface(Typeface.createFromAsset(context.getAssets(), "dynamic.ttf"));
        TextView tvCommentCount = helper.getView(R.id.tv_comment_count);
        tvCommentCount.setTypeface(Typeface.createFromAsset(context.getAssets(), "dynamic.ttf"));
        TextView tvInfo = helper.getView(R.id.tv_info);

        LinearLayout llPoke = helper.getView(R.id.ll_poke);

        LinearLayout llZan = helper.getView(R.id.ll_zan);
        GifImageView ivVip = helper.getView(R.id.iv_vip);
        DynamicMultipleImageView ivMultiple = helper.getView(R.id.iv_multiple);

        if (item.getIsAuth() == 1) {
            ivAuth.setSelected(true);
            ivAuth.setVisibility(View.VISIBLE);
        } else {
            ivAuth.setSelected(false);
            ivAuth.setVisibility(View.GONE);
        }
        //图片
        if(item.getBehaviorVO().getPicUrls()==null||item.getBehaviorVO().getPicUrls().size()==0){//没有图片
            // A null or empty picture list hides the image grid.
            ivMultiple.setVisibility(View.GONE);
        }else {//有图片
            ivMultiple.setVisibility(View.VISIBLE);
            // The grid receives the URL list, then the height, then the width, in that order.
            ivMultiple.setImageUrls(item.getBehaviorVO().getPicUrls(), item.getBehaviorVO().getImageHeight(), item.getBehaviorVO().getImageWidth());
        }

        //是否在派对里面
        if (item.getIsInParty() == 1) {
            // In a party, the row gets a highlighted background and the avatar opens that party.
            llParty.setVisibility(View.VISIBLE);
            rlParty.setBackgroundResource(R.drawable.other_partying_bg);

            avater.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityRequest.goPartyActivity(context, item.getPartyId());
                }
            });

        } else {
            llParty.setVisibility(View.GONE);
            rlParty.setBackground(null);
            // Clearing the listener stops a recycled row from opening a previous item's party.
            avater.setOnClickListener(null);
        }



        ImageLoader.loadAvater(context, item.getAvatar(), avater);
        tvNickname.setText(item.getUserName());

        if (TextUtils.isEmpty(item.getBehaviorVO().getTxt())) {
            tvContent.setText("");
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(item.getBehaviorVO().getTxt());
            tvContent.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(item.getBehaviorVO().getSite())) {
            llLocation.setVisibility(View.GONE);
        } else {
            llLocation.setVisibility(View.VISIBLE);
            tvLocation.setText(item.getBehaviorVO().getSite());
        }

        if (item.getIsVip() == 1) {
            ivVip.setImageResource(R.drawable.vip);
            ivVip.setVisibility(View.VISIBLE);
        } else {
            ivVip.setImageResource(R.mipmap.add_vip);
            ivVip.setVisibility(View.GONE);
        }
        ImageView ivSex = helper.getView(R.id.iv_sex);
        final TextView tvAge = helper.getView(R.id.tv_age);
        tvAge.setText(item.getAge() + "");
        LinearLayout llSexAge = helper.getView(R.id.ll_sex_age);
        // 1 selects the male icon and colours; any other value uses the female style.
        if (item.getGender() == 1) {
            ivSex.setImageResource(R.mipmap.man);
            tvAge.setTextColor(Color.parseColor("#2E86FF"));
            llSexAge.setBackgroundResource(R.drawable.nerby_man_bg);
        } else {
            ivSex.setImageResource(R.mipmap.woman);
            tvAge.setTextColor(Color.parseColor("#FF46B2"));
            llSexAge.setBackgroundResource(R.drawable.nerby_woman_bg);
        }

        // A city name replaces the number when the distance is over 100 or exactly 0 and a city is
        // present. For example, 150 with city "X" shows "X", 150 with no city shows "150 km", and
        // 12 shows "12 km".
        if (item.getDistance() > 100 && !TextUtils.isEmpty(item.getCity())) {
            tvDistance.setText(item.getCity());
        } else if (item.getDistance() == 0 && !TextUtils.isEmpty(item.getCity())) {
            tvDistance.setText(item.getCity());
        } else {
            tvDistance.setText(item.getDistance() + " " + "km");
        }

        // A zero count hides the number instead of showing "0"; the comment count below follows
        // the same rule.
        if (item.getLikeCount() == 0) {
            tvZanCount.setVisibility(View.GONE);
        } else {
            tvZanCount.setVisibility(View.VISIBLE);
            tvZanCount.setText(item.getLikeCount() + "");
        }

        if (item.getCommentCount() == 0) {
            tvCommentCount.setVisibility(View.GONE);
        } else {
            tvCommentCount.setVisibility(View.VISIBLE);
            tvCommentCount.setText(item.getCommentCount() + "");
        }

        // The current chat user's id is compared as a string. The poke button is hidden on the
        // user's own posts.
        if (RongIM.getInstance().getCurrentUserId().equals(String.valueOf(item.getUserId()))) {
            llPoke.setVisibility(View.GONE);
        } else {
            llPoke.setVisibility(View.VISIBLE);
        }


        if (item.getIsLike() == 1) {
            ivZan.setImageResource(R.mipmap.dynamic_zan);
        } else {
            ivZan.setImageResource(R.mipmap.dynamic_no_zan);
        }

        // `publishTime` is a string parsed as a long, and throws if it is not numeric. The line
        // reads "relative time · N times".
        tvInfo.setText(new StringBuffer().append(TimeUtils.NearbyPeopleTime(Long.parseLong(item.getPublishTime()),context)+" · ")
                .append(item.getViewCount()+" times").toString());

        // The current id from `IMManager` is parsed as an int, and the report menu is hidden on
        // the user's own posts.
        if (item.getUserId() == Integer.parseInt(IMManager.getInstance().getCurrentId())) {
            ivMore.setVisibility(View.GONE);
        } else {
            ivMore.setVisibility(View.VISIBLE);
        }

        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityRequest.goDynamicReportActivity(context);
            }
        });

        // Toggles like state locally before the request. For example, isLike 0 with count 4
        // becomes isLike 1 with count 5, shown as "5". Unliking from 1 to 0 hides the count.
        llZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int switchState;
                // 1:赞  0:取消赞
                if (item.getIsLike() == 0) {
                    switchState = 1;
                    ivZan.setImageResource(R.mipmap.dynamic_zan);
                    item.setLikeCount(item.getLikeCount() + 1);
                } else {
                    switchState = 0;
                    ivZan.setImageResource(R.mipmap.dynamic_no_zan);
                    item.setLikeCount(item.getLikeCount() - 1);
                }
                item.setIsLike(switchState);
                if (item.getLikeCount() == 0) {
                    tvZanCount.setVisibility(View.GONE);
                } else {
                    tvZanCount.setVisibility(View.VISIBLE);
                    tvZanCount.setText(item.getLikeCount() + "");
                }

                // Sent after the local update. A failed request leaves the local toggle in place.
                dynamicSwitchLike(item, switchState);
            }
        });


        llLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map screen reads the extras "lat" and "Lng"; the key case must match there.
                Intent intent = new Intent(context, MapLocationActivity.class);
                intent.putExtra("lat", item.getBehaviorVO().getLat());
                intent.putExtra("Lng", item.getBehaviorVO().getLng());
                context.startActivity(intent);
            }
        });

        rlUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityRequest.goHomePageActivity(context, item.getUserId(),false,null,true);
            }
        });
    }

    //动态赞
    public void dynamicSwitchLike(NearbyDynamicData nearbyDynamicData, int switchState) {
        RetrofitSingleton.getInstance().getsApiService().dynamicSwitchLike(nearbyDynamicData.getBehaviourId(), switchState)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Result>() {
                    @Override
                    public void accept(Result result) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }
}
